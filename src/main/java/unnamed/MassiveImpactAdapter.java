/*
 * Ad controller that loads MassiveImpact ads into a caller's view group. loadAd() posts an
 * MiAdLoadTask to the controller's handler. getFactories() and getManagers() report one
 * ActivityAdFactory and this adapter's single InterstitialManager, and the adapter declares no
 * extensions or plugins and is not cacheable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.Set;

public class MassiveImpactAdapter extends BaseAdController
{
    static final Logger LOG = new Logger();

    /**
     * There is one manager per adapter; getManagers() returns this same instance on each call.
     */
    private final InterstitialManager adManager = new InterstitialManager();

    private boolean loadPending;

    public MassiveImpactAdapter(Context context,
                                ResultCallback firstCallback,
                                ResultCallback secondCallback,
                                ResultCallback thirdCallback,
                                ResultCallback fourthCallback,
                                Handler handler)
    {
        super(context, firstCallback, secondCallback, thirdCallback, fourthCallback, handler);
    }

    @Override
    public final Set getFactories()
    {
        LinkedSet set;

        set = new LinkedSet();
        set.add(new ActivityAdFactory());
        return set;
    }

    @Override
    public final void loadAd(AdType adType, String slotConfig, ViewGroup viewGroup, ResultCallback resultCallback)
    {
        this.loadPending = false;
        // Loading is posted rather than run inline, so it runs on the handler's thread and
        // loadAd() returns at once.
        getHandler().post(new MiAdLoadTask(this, slotConfig, adType, resultCallback, viewGroup));
    }

    @Override
    public final Set getManagers()
    {
        LinkedSet set;

        set = new LinkedSet();
        set.add(this.adManager);
        return set;
    }

    @Override
    public final Set getExtensions()
    {
        return new LinkedSet();
    }

    @Override
    public final Set getPlugins()
    {
        return new LinkedSet();
    }

    @Override
    public final boolean isCacheable()
    {
        return false;
    }
}
