package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * A queue of jobs: each job is kept in the job cache under a new key, and the key is queued (as
 * bytes, as the list cache holds byte arrays), so the jobs outlive the process.
 */
final class JobQueueWrapper extends AbstractQueue
{
    private final Queue keys;
    private final DiskQueue jobs;

    JobQueueWrapper(Queue keys, DiskQueue jobs)
    {
        this.keys = keys;
        this.jobs = jobs;
    }

    @Override
    public boolean offer(Object job)
    {
        String key = UUID.randomUUID().toString();
        this.jobs.put(key, job);
        return this.keys.offer(key.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object poll()
    {
        byte[] key = (byte[])this.keys.poll();
        if (key == null)
            return null;
        Object job = this.jobs.get(name(key));
        this.jobs.remove(name(key));
        return job;
    }

    @Override
    public Object peek()
    {
        byte[] key = (byte[])this.keys.peek();
        return key == null ? null : this.jobs.get(name(key));
    }

    @Override
    public Iterator iterator()
    {
        List list = new ArrayList();
        for (Object key : this.keys)
            list.add(this.jobs.get(name((byte[])key)));
        return list.iterator();
    }

    @Override
    public int size()
    {
        return this.keys.size();
    }

    private static String name(byte[] key)
    {
        return new String(key, StandardCharsets.UTF_8);
    }
}
