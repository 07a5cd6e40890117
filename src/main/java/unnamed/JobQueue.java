package unnamed;

import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Jobs handed to the callback on the executor, oldest first. A job the callback answers non-null
 * is done and dropped; the first answered null stops the round and stays, with those after it.
 */
public class JobQueue
{
    private final Executor executor;
    private final Queue queue;
    private final ResultCallback callback;

    public JobQueue(Executor executor,
                    Queue queue,
                    String identifier,
                    ConfigProvider configProvider,
                    TrackerHolder trackerHolder,
                    Analytics analytics,
                    ResultCallback callback)
    {
        this.executor = executor;
        this.queue = queue;
        this.callback = callback;
    }

    public final void add(Object job)
    {
        this.queue.offer(job);
        processJobs();
    }

    public final void processJobs()
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (JobQueue.this)
                {
                    Object job;
                    while ((job = JobQueue.this.queue.peek()) != null && JobQueue.this.callback.onResult(job) != null)
                        JobQueue.this.queue.poll();
                    afterProcessing();
                }
            }
        });
    }

    protected void afterProcessing()
    {
    }

    public final boolean hasPendingJobs()
    {
        return !this.queue.isEmpty();
    }
}
