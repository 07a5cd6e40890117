package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad SDK's example, the library's caller's part: it presents an interstitial in an activity,
 * loads an ad into its container and prints each result. Not a test: mvn test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample
{
    volatile boolean done;

    @Test
    public void run() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final MassiveImpactAdapter adapter = new MassiveImpactAdapter(activity, null, null, null, null, new Handler(Looper.getMainLooper()));
        InterstitialManager manager = (InterstitialManager)adapter.getManagers().iterator().next();
        Object presenter = ((ObjectFactory)adapter.getFactories().iterator().next()).create(activity);

        manager.reset(presenter);
        manager.currentHost = new ActivityHost()
        {
            @Override
            public void attach(Activity attached)
            {
                System.out.println("interstitial shown in " + attached.getClass().getName());
            }
        };
        manager.pendingCallback = new ResultCallback()
        {
            @Override
            public Object onResult(Object container)
            {
                System.out.println("container ready: " + container.getClass().getSimpleName());
                adapter.loadAd(AdType.STATIC_INTERSTITIAL, "STATIC_INTERSTITIAL=example-unit", (ViewGroup)container, new ResultCallback()
                {
                    @Override
                    public Object onResult(Object result)
                    {
                        System.out.println("ad loaded: " + ((AdResult)result).loaded);
                        done = true;
                        return null;
                    }
                });
                return null;
            }
        };
        manager.present((AdTask)presenter);
        // the manager works on its own thread and hands the views to the UI thread
        for (int i = 0; i < 500 && !this.done; i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
