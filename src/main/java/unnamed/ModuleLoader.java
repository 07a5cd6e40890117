/*
 * Resolves a class name to a module class, checks that it is a subtype of moduleClass and has the
 * (Context, ModuleDescriptor) constructor, then has a ModuleInstantiator run on the main thread.
 * The calling thread waits on a ResultHolder and answers its result.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.function.Supplier;

/**
 * Loads an ad module by its class name, making it on the main looper through its
 * (Context, ModuleDescriptor) constructor.
 */
public class ModuleLoader
{
    final Context host;
    final Class moduleClass;
    final Supplier<ObjectFactory> factoryProvider;
    final QueueSupplier supplier;
    final ResultCallback callback;
    final RequestResolver requestResolver;

    public ModuleLoader(Context host,
                        Class moduleClass,
                        Supplier<ObjectFactory> factoryProvider,
                        QueueSupplier supplier,
                        ResultCallback callback,
                        RequestResolver requestResolver)
    {
        this.host = host;
        this.moduleClass = moduleClass;
        this.factoryProvider = factoryProvider;
        this.supplier = supplier;
        this.callback = callback;
        this.requestResolver = requestResolver;
    }

    /**
     * Answers the module, or null when it could not be made.
     */
    public AdModule load(AdRequest request)
    {
        Constructor constructor;
        try
        {
            Class type = Class.forName(request.getName());
            // A class outside moduleClass's hierarchy is refused with null rather than an
            // exception.
            if (!this.moduleClass.isAssignableFrom(type))
                return null;
            constructor = type.getConstructor(Context.class, ModuleDescriptor.class);
        }
        catch (ClassNotFoundException e)
        {
            return null;
        }
        catch (NoSuchMethodException e)
        {
            return null;
        }
        ResultHolder holder = new ResultHolder();
        ModuleInstantiator instantiator = new ModuleInstantiator(this, request, constructor, new LoaderBinding(this, request), holder);
        // Either way the instantiator runs on the main thread; when called from the main thread,
        // it runs before await is reached.
        if (Looper.myLooper() == Looper.getMainLooper())
            instantiator.run();
        else
            new Handler(Looper.getMainLooper()).post(instantiator);
        try
        {
            holder.await();
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag and goes on to return whatever holder.result holds,
            // which may be null.
            Thread.currentThread().interrupt();
        }
        return (AdModule)holder.result;
    }
}
