/*
 * Robolectric tests for the job queue a ConfigLoader builds. Jobs are byte arrays handed to a
 * callback, and a null answer leaves that job and every later one pending. The executor only
 * collects tasks, and process runs them on the test thread, so each round happens at a known point
 * and delayed retries are captured rather than run. Queues made by separate loaders share storage
 * in the app's cache, so a later loader sees the jobs an earlier one left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest
{
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Job names in the order the callback received them, retries included.
     */
    final List seen = new ArrayList();
    /**
     * Tasks handed to the executor, in order, waiting for process to run them.
     */
    final List held = new ArrayList();
    /**
     * The names of jobs the callback refuses. The check uses contains, so a job whose name appears
     * anywhere in this string is refused.
     */
    String refused = "";

    /** Holds the tasks, so that the test runs them and no retry sleeps. */
    final java.util.concurrent.Executor executor = new java.util.concurrent.Executor()
    {
        @Override
        public void execute(Runnable task)
        {
            held.add(task);
        }
    };

    /** Answers null (not done) for the jobs named in refused. */
    final ResultCallback callback = new ResultCallback()
    {
        @Override
        public Object onResult(Object job)
        {
            String name = new String((byte[])job);
            seen.add(name);
            // Boolean.TRUE marks the job done; null keeps it queued.
            return refused.contains(name) ? null : Boolean.TRUE;
        }
    };

    private JobQueue newQueue()
    {
        // Each call builds a new loader and queue over the same cache, which lets tests check what
        // survives from one loader to the next.
        return new ConfigLoader(this.app, this.executor, "id", null, null, null, this.callback).getQueue();
    }

    /** Runs the held processing rounds and answers the retries handed to the executor. */
    private List process()
    {
        List retries = new ArrayList();
        while (!this.held.isEmpty())
        {
            Runnable task = (Runnable)this.held.remove(0);
            // Retry tasks would wait before running, so they are returned for the test to drive
            // instead of being run here.
            if (task instanceof DelayedRetryTask)
                retries.add(task);
            else
                task.run();
        }
        return retries;
    }

    private void setNetwork(boolean connected)
    {
        ConnectivityManager manager = (ConnectivityManager)this.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as disconnected.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void jobsAreHandedOverOldestFirstAndDroppedWhenDone()
    {
        JobQueue queue = newQueue();
        queue.add("a".getBytes());
        queue.add("b".getBytes());
        queue.add("c".getBytes());
        // Adding jobs hands processing work to the executor, and process is what finally delivers
        // the jobs.
        process();
        assertEquals("[a, b, c]", this.seen.toString());
        assertFalse(queue.hasPendingJobs());
    }

    @Test
    public void aJobAnsweredNullStaysWithThoseAfterItForTheNextLoader()
    {
        this.refused = "b";
        JobQueue queue = newQueue();
        queue.add("a".getBytes());
        queue.add("b".getBytes());
        queue.add("c".getBytes());
        process();
        // a is done; b is refused on every try, and c is never reached, since a refused job stops
        // the round.
        assertEquals("[a, b, b, b]", this.seen.toString());
        assertTrue(queue.hasPendingJobs());

        this.refused = "";
        this.seen.clear();
        JobQueue again = newQueue();
        // A fresh loader sees the jobs left behind by the first one.
        assertTrue(again.hasPendingJobs());
        // processJobs only hands a round to the executor; process then runs it.
        again.processJobs();
        process();
        assertEquals("[b, c]", this.seen.toString());
        // Both jobs were answered, so no loader finds any left.
        assertFalse(newQueue().hasPendingJobs());
    }

    @Test
    public void retryIsScheduledOnlyWhileJobsAreLeftAndTheNetworkIsConnected() throws Exception
    {
        this.refused = "a";
        JobQueue queue = newQueue();
        setNetwork(false);
        queue.add("a".getBytes());
        // With no connection, a refused job schedules no retry.
        assertTrue(process().isEmpty());

        setNetwork(true);
        queue.processJobs();
        List retries = process();
        // Once connected, with the job still refused, exactly one delayed retry is handed over.
        assertEquals(1, retries.size());

        // an interrupted wait (a shutdown) processes nothing; the job waits for the next round,
        // and with no job left no retry follows
        this.refused = "";
        Thread retry = new Thread((Runnable)retries.get(0));
        retry.start();
        retry.interrupt();
        // join waits for the thread to end, so the check below sees everything it did.
        retry.join();
        assertTrue(this.held.isEmpty());
        queue.processJobs();
        // The job is no longer refused, so this round completes it and no retry is handed over.
        assertTrue(process().isEmpty());
        assertFalse(queue.hasPendingJobs());
    }

    @Test
    public void cacheFolderIsTrimmedToItsLimit() throws Exception
    {
        File dir = new File(this.app.getCacheDir(), "postitial-configuration/positial-config-job-cache");
        dir.mkdirs();
        for (int i = 1; i <= 3; i++)
        {
            File file = new File(dir, "entry" + i);
            FileOutputStream out = new FileOutputStream(file);
            // Three files of 20000 bytes each, with rising modification times so that entry3 is
            // the newest.
            out.write(new byte[20000]);
            out.close();
            file.setLastModified(i * 100000L);
        }
        newQueue();
        // Building a queue trims the folder by deleting the oldest files first; with these sizes
        // only the newest file remains.
        assertEquals("[entry3]", java.util.Arrays.toString(dir.list()));
    }
}
