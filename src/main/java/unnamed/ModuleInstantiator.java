/*
 * Creates an AdModule by reflection. It calls the given constructor with the loader's host and the
 * descriptor and stores the module in the ResultHolder. The finally block calls done() on the
 * holder on every path, so a caller waiting on it is released even when creation fails and no
 * result was set.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

final class ModuleInstantiator
        implements Runnable
{
    private ModuleLoader loader;
    private AdRequest request;
    private Constructor constructor;
    private ModuleDescriptor binding;
    private ResultHolder holder;

    ModuleInstantiator(ModuleLoader moduleLoader, AdRequest adRequest, Constructor moduleConstructor, ModuleDescriptor moduleDescriptor, ResultHolder resultHolder)
    {
        this.loader = moduleLoader;
        this.request = adRequest;
        this.constructor = moduleConstructor;
        this.binding = moduleDescriptor;
        this.holder = resultHolder;
    }

    @Override
    public final void run()
    {
        try
        {
            String message = "loading module from classpath:" + this.request.getName();
            // The constructor must take the host and the descriptor in this order. A mismatch
            // throws IllegalArgumentException, which is not caught here and escapes after done()
            // runs.
            AdModule adModule = (AdModule)this.constructor.newInstance(new Object[] { this.loader.host, this.binding });
            this.holder.result = adModule;
            return;
        }
        catch (InstantiationException e)
        {
            String message = "<AdModuleLoader><1>, ERROR loading admodule:" + this.request.getName();
            return;
        }
        catch (IllegalAccessException e)
        {
            String message = "<AdModuleLoader><2>, ERROR loading admodule:" + this.request.getName();
            return;
        }
        catch (InvocationTargetException e)
        {
            String message = "<AdModuleLoader><3>, ERROR loading admodule:" + this.request.getName();
            return;
        }
        finally
        {
            this.holder.done();
        }
    }
}
