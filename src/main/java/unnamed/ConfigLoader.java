/*
 * Builds the disk-backed job queue and exposes it as a JobQueue. Two disk queues are created under
 * separate cache directories: one stores jobs keyed by strings, and the other stores the job list,
 * read through a synchronized queue whose in-memory lists come from QueueFactory. Both are
 * combined in a JobQueueWrapper, which ConnectedJobQueue processes on the given executor.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

public class ConfigLoader
{
    static final Logger LOG = new Logger();

    final JobQueue queue;

    public ConfigLoader(Context context,
                        Executor executor,
                        String identifier,
                        ConfigProvider configProvider,
                        TrackerHolder trackerHolder,
                        Analytics analytics,
                        ResultCallback resultCallback)
    {
        File jobCacheDir;
        DiskCacheSerializer jobCacheSerializer;
        DiskQueue jobCache;
        File listCacheDir;
        DiskCacheSerializer listCacheSerializer;
        DiskQueue listCache;
        QueueFactory queueFactory;
        SynchronizedQueue synchronizedJobList;
        JobQueueWrapper listCacheWrapper;

        jobCacheDir = CacheDirs.get("postitial-configuration/positial-config-job-cache", context, 32768);
        jobCacheSerializer = new DiskCacheSerializer();
        jobCache = DiskQueueFactory.createWithKeys(jobCacheDir, new SerializerWrapper(new ByteSerializer()), new StringSerializer(), jobCacheSerializer);

        listCacheDir = CacheDirs.get("postitial-configuration/positial-config-list-cache", context, 32768);
        listCacheSerializer = new DiskCacheSerializer();
        listCache = DiskQueueFactory.create(listCacheDir, new SerializerWrapper(new ByteSerializer()), listCacheSerializer);
        queueFactory = new QueueFactory(this);
        synchronizedJobList = new SynchronizedQueue(new QueueFileAdapter(listCache, queueFactory));
        listCacheWrapper = new JobQueueWrapper(synchronizedJobList, jobCache);
        // The same executor is passed twice: once to run the queue's jobs and once to run its
        // delayed retries.
        this.queue = new ConnectedJobQueue(this, executor, listCacheWrapper, identifier, configProvider, trackerHolder, analytics, resultCallback, context, executor);
    }

    public final JobQueue getQueue()
    {
        return this.queue;
    }
}
