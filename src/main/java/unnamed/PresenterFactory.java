/*
 * Wraps a presenter in a dynamic proxy of the given type, so that each call made through the proxy
 * is posted to the provider's activity and replayed on the presenter on the UI thread. The caller
 * never waits: invoke returns null at once, and the real call runs later, when the UI thread
 * reaches it. Any value the presenter returns is dropped.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Builds a proxy of the presenter's type that runs each call on the presenter on the activity's UI
 * thread, since the calls come from an executor thread and touch views.
 */
final class PresenterFactory
{
    private final ActivityProvider provider;
    private final Object presenter;
    private final Class type;

    PresenterFactory(ActivityProvider provider, Object presenter, Class type)
    {
        this.provider = provider;
        this.presenter = presenter;
        this.type = type;
    }

    Object build()
    {
        // Proxy accepts only interfaces, so type must be an interface. The proxy implements that
        // one interface and uses its class loader.
        return Proxy.newProxyInstance(this.type.getClassLoader(), new Class[] { this.type }, new InvocationHandler()
        {
            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args)
            {
                // The activity is looked up on every call, not once when the proxy is built.
                PresenterFactory.this.provider.getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            method.invoke(PresenterFactory.this.presenter, args);
                        }
                        catch (IllegalAccessException e)
                        {
                            // Failures are thrown on the UI thread, not back to the proxy's
                            // caller.
                            throw new IllegalStateException(e);
                        }
                        catch (InvocationTargetException e)
                        {
                            // The presenter's own exception is unwrapped from
                            // InvocationTargetException before it is rethrown.
                            throw new IllegalStateException(e.getCause());
                        }
                    }
                });
                return null;
            }
        });
    }
}
