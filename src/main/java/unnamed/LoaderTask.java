/*
 * Resolves the bound request through the loader's requestResolver on each get(). A result that is
 * not an AdRequest throws ClassCastException.
 */
package unnamed;

final class LoaderTask extends AbstractLoaderTask
{
    private LoaderBinding binding;
    
    LoaderTask(LoaderBinding adModuleLoaderBinding)
    {
        this.binding = adModuleLoaderBinding;
    }

    @Override
    public final Object get()
            throws LoaderException
    {
        AdRequest resolvedRequest = (AdRequest)this.binding.parent.requestResolver.resolve(this.binding.request);
        return resolvedRequest;
    }
}
