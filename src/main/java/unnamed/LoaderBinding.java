/*
 * Exposes one ModuleLoader's settings and one AdRequest as a ModuleDescriptor. Every getter
 * forwards to the loader except the request supplier, which resolves the request lazily.
 */
package unnamed;

final class LoaderBinding implements ModuleDescriptor
{
    final ModuleLoader parent;
    final AdRequest request;

    LoaderBinding(ModuleLoader moduleLoader, AdRequest adRequest)
    {
        this.parent = moduleLoader;
        this.request = adRequest;
    }

    @Override
    public final QueueSupplier getRequestSupplier()
    {
        // Returns a new LoaderTask on each call; nothing is resolved until its get() runs.
        return new LoaderTask(this);
    }

    @Override
    public final Class getModuleClass()
    {
        return this.parent.moduleClass;
    }

    @Override
    public final ObjectFactory getObjectFactory()
    {
        return this.parent.factoryProvider.get();
    }

    @Override
    public final QueueSupplier getQueueSupplier()
    {
        return this.parent.supplier;
    }

    @Override
    public final ResultCallback getCallback()
    {
        return this.parent.callback;
    }
}
