package unnamed;

/**
 * InterstitialManager queues prepare() on reset and show() on present, in that order.
 */
public abstract interface AdPresenter extends AdTask
{
    public abstract void prepare();
    public abstract void show(ActivityHost host, ResultCallback callback);
}
