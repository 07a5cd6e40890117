/*
 * Mirrors a disk-backed queue in an in-memory list. The constructor copies every stored entry into
 * the supplier's list in key order. offer writes to disk and then appends to the list, and poll
 * removes the first disk key together with the list head. peek, iterator and size read only the
 * list, so the list order and the disk key order must stay aligned.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A queue of the disk queue's entries, held in a list from the supplier: loaded at creation and
 * written through on every change.
 */
final class QueueFileAdapter extends AbstractQueue
{
    private final DiskQueue disk;
    private final List list;

    QueueFileAdapter(DiskQueue disk, QueueSupplier supplier)
    {
        this.disk = disk;
        try
        {
            this.list = (List)supplier.get();
        }
        catch (LoaderException e)
        {
            // A supplier failure becomes an unchecked exception, so construction fails rather than
            // leaving the list unset.
            throw new IllegalStateException(e);
        }
        for (Object key : disk.keys())
            this.list.add(disk.get((String)key));
    }

    @Override
    public boolean offer(Object entry)
    {
        this.disk.put(null, entry);
        return this.list.add(entry);
    }

    @Override
    public Object poll()
    {
        if (this.list.isEmpty())
            return null;
        // Relies on disk.keys() listing the head entry's key first.
        this.disk.remove((String)this.disk.keys().get(0));
        return this.list.remove(0);
    }

    @Override
    public Object peek()
    {
        return this.list.isEmpty() ? null : this.list.get(0);
    }

    @Override
    public Iterator iterator()
    {
        // The iterator cannot remove anything, since a removal through it would skip the disk.
        return Collections.unmodifiableList(this.list).iterator();
    }

    @Override
    public int size()
    {
        return this.list.size();
    }
}
