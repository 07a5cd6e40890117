/*
 * Manages interstitial display on one executor backed by a single-thread executor. A reset clears
 * the host and pending callback and queues presenter preparation, and present() queues a show
 * task.
 */
package unnamed;

import java.util.concurrent.Executors;

public class InterstitialManager extends BaseManager
{
    private final SerialExecutor serialExecutor;

    /**
     * These are volatile because the show task reads and clears them on the executor thread.
     */
    volatile ActivityHost currentHost;
    volatile ResultCallback pendingCallback;

    public InterstitialManager()
    {
        this(new SerialExecutor(new ThreadExecutor(Executors.newSingleThreadExecutor())));
    }

    private InterstitialManager(SerialExecutor serialExecutor)
    {
        super(AdPresenter.class, serialExecutor);
        this.serialExecutor = serialExecutor;
    }

    @Override
    protected final void onReset()
    {
        this.currentHost = null;
        this.pendingCallback = null;

        this.serialExecutor.execute(new PresenterInitTask(this));
    }

    @Override
    public final void present(AdTask adTask)
    {
        AdPresenter adPresenter = (AdPresenter)adTask;
        ShowInterstitialTask showInterstitialTask = new ShowInterstitialTask(this, adPresenter);

        this.serialExecutor.execute(showInterstitialTask);
    }
}
