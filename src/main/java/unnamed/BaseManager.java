/*
 * Holds the current presenter; reset swaps it in, then calls the subclass's onReset.
 */
package unnamed;

/**
 * Keeps the presenter that a manager presents through.
 */
public abstract class BaseManager
{
    private final Class presenterClass;
    private volatile Object presenter;

    public BaseManager(Class presenterClass, SerialExecutor serialExecutor)
    {
        this.presenterClass = presenterClass;
    }

    public final void reset(Object presenter)
    {
        // The cast throws ClassCastException for a wrong type, so onReset is then skipped; null
        // passes.
        this.presenter = this.presenterClass.cast(presenter);
        onReset();
    }

    public final Object getPresenter()
    {
        return this.presenter;
    }

    protected abstract void onReset();

    public abstract void present(AdTask adTask);
}
