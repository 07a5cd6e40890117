/*
 * Runs tasks one after another on a ThreadExecutor. execute wraps each task and queues it, and
 * only one wrapper is handed over at a time. When a wrapper finishes, its finally block starts the
 * next one. Both methods lock the same instance, so active and tasks change under one lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in the order they were given, on the underlying executor.
 */
final class SerialExecutor implements Executor
{
    private final ThreadExecutor executor;
    private final ArrayDeque tasks = new ArrayDeque();
    private Runnable active;

    SerialExecutor(ThreadExecutor executor)
    {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(final Runnable task)
    {
        this.tasks.offer(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    task.run();
                }
                finally
                {
                    // This sits in finally so that a task that throws still releases the next one;
                    // without it the queue would stall.
                    scheduleNext();
                }
            }
        });
        // A new chain starts only when nothing is running; a running chain picks up this task when
        // it reaches it.
        if (this.active == null)
            scheduleNext();
    }

    private synchronized void scheduleNext()
    {
        this.active = (Runnable)this.tasks.poll();
        if (this.active != null)
            this.executor.execute(this.active);
    }
}
