/*
 * Queued by InterstitialManager on reset; it calls prepare() on the manager's current presenter,
 * which must be an AdPresenter.
 */
package unnamed;

final class PresenterInitTask
        implements Runnable
{
    private InterstitialManager manager;

    PresenterInitTask(InterstitialManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        ((AdPresenter)this.manager.getPresenter()).prepare();
    }
}
