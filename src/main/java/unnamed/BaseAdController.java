/*
 * Base for an ad network's controller: it keeps the context, handler and completion callback given
 * at construction, and two volatile flags set through final setters. Subclasses supply the
 * factories, managers, extensions and plugins as sets, say whether results may be cached, and load
 * an ad of a given type into a ViewGroup.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.Set;

/**
 * What an ad network's controller gives the SDK: its factories, managers, extensions and plugins,
 * and the loading of an ad into a container.
 */
public abstract class BaseAdController
{
    private final Context context;
    private final ResultCallback completionCallback;
    private final Handler handler;

    /**
     * Volatile so a flag written on one thread is seen by reads on any other thread.
     */
    volatile boolean firstGroupActive;
    volatile boolean secondGroupActive;

    /**
     * The fourth callback becomes the one getCompletionCallback returns.
     */
    public BaseAdController(Context context,
                            ResultCallback firstCallback,
                            ResultCallback secondCallback,
                            ResultCallback thirdCallback,
                            ResultCallback fourthCallback,
                            Handler handler)
    {
        this.context = context;
        this.completionCallback = fourthCallback;
        this.handler = handler;
    }

    public final Context getContext()
    {
        return this.context;
    }

    public final Handler getHandler()
    {
        return this.handler;
    }

    public final ResultCallback getCompletionCallback()
    {
        return this.completionCallback;
    }

    public final void setFirstGroupActive(boolean active)
    {
        this.firstGroupActive = active;
    }

    public final void setSecondGroupActive(boolean active)
    {
        this.secondGroupActive = active;
    }

    public abstract Set getFactories();

    public abstract void loadAd(AdType adType, String slotConfig, ViewGroup viewGroup, ResultCallback resultCallback);

    public abstract Set getManagers();

    public abstract Set getExtensions();

    public abstract Set getPlugins();

    public abstract boolean isCacheable();
}
