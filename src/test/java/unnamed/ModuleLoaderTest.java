/*
 * Checks that ModuleLoader makes a module from the class name in an AdRequest, handing it the host
 * Context and a ModuleDescriptor, and answers null when the class cannot be made. The nested
 * classes give a module that keeps its constructor arguments, one whose constructor throws, and
 * one that does not implement AdModule. The descriptor is checked to hold the loader's module
 * class, queue supplier and callback, to ask the factory supplier afresh on each call, and to run
 * the resolver only when its request supplier is asked. Another thread's load is shown to end even
 * when making the module fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ModuleLoaderTest
{
    /**
     * Keeps what the loader passed so the test can compare it; all three nested classes share the
     * public (Context, ModuleDescriptor) constructor shape and differ only in whether it succeeds
     * and whether the class implements AdModule.
     */
    public static class Module implements AdModule
    {
        final Context host;
        final ModuleDescriptor descriptor;

        public Module(Context host, ModuleDescriptor descriptor)
        {
            this.host = host;
            this.descriptor = descriptor;
        }
    }

    public static class FailingModule implements AdModule
    {
        public FailingModule(Context host, ModuleDescriptor descriptor)
        {
            // Makes construction fail, so the loader must answer null rather than a module.
            throw new IllegalStateException("cannot start");
        }
    }

    /**
     * Does not implement AdModule, so the loader refuses it.
     */
    public static class NotAModule
    {
        public NotAModule(Context host, ModuleDescriptor descriptor)
        {
        }
    }

    final Context host = RuntimeEnvironment.getApplication();
    /**
     * Only its identity is checked, through getQueueSupplier.
     */
    final QueueSupplier queueSupplier = new QueueFactory(null);
    final ResultCallback callback = new ResultCallback()
    {
        @Override
        public Object onResult(Object result)
        {
            return result;
        }
    };
    /**
     * Returns a new ActivityAdFactory on every call, which the assertNotSame check on
     * getObjectFactory relies on.
     */
    final Supplier<ObjectFactory> factories = new Supplier<ObjectFactory>()
    {
        @Override
        public ObjectFactory get()
        {
            return new ActivityAdFactory();
        }
    };

    /** Resolves a request into the request of the same name with ".resolved" added. */
    final RequestResolver resolver = new RequestResolver()
    {
        @Override
        public Object resolve(AdRequest request)
        {
            // With a nested class the name is "unnamed.ModuleLoaderTest$Module", so the resolved
            // request is named "unnamed.ModuleLoaderTest$Module.resolved".
            return new AdRequest(request.getName() + ".resolved");
        }
    };

    final ModuleLoader loader = new ModuleLoader(this.host, AdModule.class, this.factories, this.queueSupplier, this.callback, this.resolver);

    @Test
    public void loadsTheModuleByItsClassName() throws Exception
    {
        Module module = (Module)this.loader.load(new AdRequest(Module.class.getName()));
        assertSame(this.host, module.host);
        ModuleDescriptor descriptor = module.descriptor;
        // The descriptor reports AdModule.class, the class given to the loader, not Module.class.
        assertSame(AdModule.class, descriptor.getModuleClass());
        // Two calls give two objects, so the descriptor asks the factory supplier each time.
        assertNotSame(descriptor.getObjectFactory(), descriptor.getObjectFactory());
        assertSame(this.queueSupplier, descriptor.getQueueSupplier());
        assertSame(this.callback, descriptor.getCallback());
        // The resolver runs when the request supplier is asked and its answer is returned.
        assertEquals(Module.class.getName() + ".resolved", ((AdRequest)descriptor.getRequestSupplier().get()).getName());
    }

    @Test
    public void aClassThatCannotBeMadeAnswersNull() throws Exception
    {
        // from another thread the module is made on the main looper, and a failure still ends the wait
        final Object[] answer = { "waiting" };
        // Loads from a thread other than the main one, so the module must be made on the main
        // looper while this thread waits.
        Thread caller = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                answer[0] = loader.load(new AdRequest(FailingModule.class.getName()));
            }
        });
        caller.start();
        // Up to 1000 rounds, each idling the main looper and waiting 10 ms, about ten seconds at
        // most; the loop ends as soon as the caller thread finishes.
        for (int i = 0; i < 1000 && caller.isAlive(); i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            caller.join(10);
        }
        // answer starts as "waiting", so null shows load returned null rather than the thread
        // never finishing.
        assertNull(answer[0]);
        // Called on the test thread, a class that is not an AdModule and an unknown class name
        // both answer null.
        assertNull(this.loader.load(new AdRequest(NotAModule.class.getName())));
        assertNull(this.loader.load(new AdRequest("no.such.Module")));
    }

    @Test
    public void theResolversRefusalReachesTheCaller()
    {
        // This resolver always throws, yet load still makes the module, since resolution waits
        // until the request supplier is asked.
        ModuleLoader refusing = new ModuleLoader(this.host, AdModule.class, this.factories, this.queueSupplier, this.callback, new RequestResolver()
        {
            @Override
            public Object resolve(AdRequest request) throws LoaderException
            {
                throw new LoaderException("refused " + request.getName());
            }
        });
        Module module = (Module)refusing.load(new AdRequest(Module.class.getName()));
        try
        {
            module.descriptor.getRequestSupplier().get();
            // Reached only if get returns normally instead of throwing.
            fail();
        }
        catch (LoaderException e)
        {
            // The resolver's exception reaches the caller with its message unchanged.
            assertEquals("refused " + Module.class.getName(), e.getMessage());
        }
    }
}
