package unnamed;

/**
 * Waits two minutes on the executor thread, then runs the loader's queue again.
 */
final class DelayedRetryTask
        implements Runnable
{
    private ConnectedJobQueue queue;

    DelayedRetryTask(ConnectedJobQueue jobQueue)
    {
        this.queue = jobQueue;
    }

    @Override
    public final void run()
    {
        try
        {
            // 120000 ms is 2 minutes.
            Thread.sleep(120000L);
        }
        catch (InterruptedException e)
        {
            // an interrupted wait (the executor shutting down) keeps the interrupt and skips the
            // retry; the jobs stay on disk for the next round
            Thread.currentThread().interrupt();
            return;
        }
        // The retry goes through the loader. By the time afterProcessing runs, the loader's
        // constructor has finished, so getQueue() is not null.
        this.queue.loader.getQueue().processJobs();
    }
}
