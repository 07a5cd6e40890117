/*
 * Posted after a banner click; when it runs, it passes null to the adapter's completion callback.
 */
package unnamed;

final class AdTimeoutTask
        implements Runnable
{
    private MassiveImpactAdapter owner;

    AdTimeoutTask(MassiveImpactAdapter adapter)
    {
        this.owner = adapter;
    }

    @Override
    public final void run()
    {
        this.owner.getCompletionCallback().onResult(null);
    }
}
