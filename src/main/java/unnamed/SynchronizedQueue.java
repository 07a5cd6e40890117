/*
 * Guards another queue with this adapter's monitor: each overridden call locks the instance and
 * then forwards. AbstractQueue's add and remove are built on offer and poll, so they also reach
 * the queue through the locked calls.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.Queue;

/**
 * The given queue with every call synchronized.
 */
final class SynchronizedQueue extends AbstractQueue
{
    private final Queue queue;

    SynchronizedQueue(Queue queue)
    {
        this.queue = queue;
    }

    @Override
    public synchronized boolean offer(Object entry)
    {
        return this.queue.offer(entry);
    }

    @Override
    public synchronized Object poll()
    {
        return this.queue.poll();
    }

    @Override
    public synchronized Object peek()
    {
        return this.queue.peek();
    }

    @Override
    public synchronized Iterator iterator()
    {
        return this.queue.iterator();
    }

    @Override
    public synchronized int size()
    {
        return this.queue.size();
    }
}
