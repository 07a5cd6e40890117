/*
 * Adds network-aware retry to the job queue. After each processing pass it checks whether jobs are
 * still pending and, while a connection is up, schedules DelayedRetryTask, which waits two minutes
 * and then processes the loader's queue again.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Queue;
import java.util.concurrent.Executor;

final class ConnectedJobQueue extends JobQueue
{
    /**
     * DelayedRetryTask calls processJobs through loader.getQueue(), which returns this same queue.
     */
    final ConfigLoader loader;
    private Context context;
    private Executor executor;
    
    ConnectedJobQueue(ConfigLoader parent, 
                      Executor jobQueueExecutor, 
                      Queue queue, 
                      String identifier, 
                      ConfigProvider configProvider, 
                      TrackerHolder trackerHolder, 
                      Analytics analytics, 
                      ResultCallback resultCallback, 
                      Context context,
                      Executor executor) 
    {
        super(jobQueueExecutor, queue, identifier, configProvider, trackerHolder, analytics, resultCallback);

        this.loader = parent;

        this.context = context;
        this.executor = executor;
    }

    @Override
    protected final void afterProcessing()
    {
        // The base pass runs first, so hasPendingJobs() reflects what is left after it.
        super.afterProcessing();

        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when there is no active network, so no retry is
        // scheduled while offline.
        NetworkInfo activeNetworkInfo = conn.getActiveNetworkInfo();
        boolean isShouldWait = hasPendingJobs();
        // retry pending jobs later, but only while a network connection is up
        if ((isShouldWait) && (activeNetworkInfo != null))
            if (activeNetworkInfo.isConnected()) {
                this.executor.execute(new DelayedRetryTask(this));
            }
    }
}
