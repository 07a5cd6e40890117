/*
 * Shows a presenter on the executor thread only when the manager has a host; with none set, the
 * request is dropped. The host is cleared after show(), so each setting of the host serves one
 * show.
 */
package unnamed;

final class ShowInterstitialTask
        implements Runnable
{
    final InterstitialManager manager;
    private AdPresenter presenter;

    ShowInterstitialTask(InterstitialManager manager, AdPresenter adPresenter)
    {
        this.manager = manager;
        this.presenter = adPresenter;
    }

    @Override
    public final void run()
    {
        if (this.manager.currentHost != null)
        {
            ResultCallback pendingCallback = this.manager.pendingCallback;
            ShowCallback showCallback = new ShowCallback(this, pendingCallback);

            this.presenter.show(this.manager.currentHost, showCallback);
            this.manager.currentHost = null;
        }
    }
}
