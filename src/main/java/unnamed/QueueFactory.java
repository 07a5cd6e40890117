/*
 * Supplies a new empty LinkedList on each get(); the loader argument is ignored.
 */
package unnamed;

import java.util.LinkedList;

final class QueueFactory implements QueueSupplier
{
    QueueFactory(ConfigLoader parent)
    {

    }

    @Override
    public final Object get()
    {
        return new LinkedList();
    }
}
