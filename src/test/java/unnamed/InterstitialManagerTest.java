/*
 * Robolectric tests for InterstitialManager, reached through the adapter's first manager and first
 * factory. The manager does its work on a serial executor and hands view changes to the UI thread.
 * So each test calls drain, which queues a marker behind the manager's work, waits for it, and
 * then runs the main looper. The tests cover reset, present with and without a host, and the close
 * button. They also check that calls through a PresenterFactory proxy run in order on the main
 * thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest
{
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The handler is bound to the main looper, so whatever is posted to it runs only when the test
     * idles that looper.
     */
    final MassiveImpactAdapter adapter = new MassiveImpactAdapter(this.activity, null, null, null, null, new Handler(Looper.getMainLooper()));
    final InterstitialManager manager = (InterstitialManager)this.adapter.getManagers().iterator().next();
    final Object presenter = ((ObjectFactory)this.adapter.getFactories().iterator().next()).create(this.activity);
    /**
     * Everything the host and the callbacks received, in arrival order; the assertions index into
     * it.
     */
    final List events = new ArrayList();

    final ActivityHost host = new ActivityHost()
    {
        @Override
        public void attach(Activity attached)
        {
            events.add(attached);
        }
    };

    final ResultCallback record = new ResultCallback()
    {
        @Override
        public Object onResult(Object result)
        {
            events.add(result);
            return null;
        }
    };

    /** Waits for the manager's executor, then runs what it handed to the UI thread. */
    private void drain() throws InterruptedException
    {
        // The serial executor runs tasks in order, so when this marker runs, every earlier manager
        // task has finished.
        final CountDownLatch latch = new CountDownLatch(1);
        ((Executor)ReflectionHelpers.getField(this.manager, "serialExecutor")).execute(new Runnable()
        {
            @Override
            public void run()
            {
                latch.countDown();
            }
        });
        // The timeout makes the test fail instead of hanging if the executor stalls.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        // Work those tasks handed to the UI thread runs only now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup content()
    {
        // The first child of the activity's content frame, which is the layout the manager
        // installed.
        return (ViewGroup)((ViewGroup)this.activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void presentsTheInterstitialAndLoadsAnAdIntoIt() throws Exception
    {
        this.manager.reset(this.presenter);
        drain();
        // reset alone prepares the activity: it requests an orientation and installs an empty
        // RelativeLayout as the content.
        assertEquals(4, this.activity.getRequestedOrientation());
        assertTrue(content() instanceof RelativeLayout);
        assertEquals(0, content().getChildCount());

        this.manager.currentHost = this.host;
        this.manager.pendingCallback = this.record;
        // present attaches the host, hands the callback a container inside the content frame, and
        // then clears both fields.
        this.manager.present((AdTask)this.presenter);
        drain();
        assertSame(this.activity, this.events.get(0));
        ViewGroup container = (ViewGroup)this.events.get(1);
        assertSame(content().findViewById(ViewIds.contentFrame), container.getParent());
        assertEquals(0xFF000000, ((ColorDrawable)content().getRootView().getBackground()).getColor());
        assertNull(this.manager.currentHost);
        assertNull(this.manager.pendingCallback);

        this.adapter.loadAd(AdType.STATIC_INTERSTITIAL, "STATIC_INTERSTITIAL=unit", container, this.record);
        // loadAd delivers its result through the main-looper handler, so the looper must be idled
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AdResult)this.events.get(2)).loaded);
        // The loaded ad is the container's only child.
        assertEquals(1, container.getChildCount());

        Button close = (Button)content().findViewById(ViewIds.closeButton);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void presentWithoutAHostShowsNothing() throws Exception
    {
        this.manager.reset(this.presenter);
        this.manager.pendingCallback = this.record;
        // Without a host, present neither changes the layout nor calls the callback.
        this.manager.present((AdTask)this.presenter);
        drain();
        assertEquals(0, content().getChildCount());
        assertTrue(this.events.isEmpty());
    }

    @Test
    public void resetClearsAHostSetBeforeIt()
    {
        this.manager.currentHost = this.host;
        this.manager.pendingCallback = this.record;
        // reset clears both fields directly, before any executor work, so no drain is needed.
        this.manager.reset(this.presenter);
        assertNull(this.manager.currentHost);
        assertNull(this.manager.pendingCallback);
    }

    @Test
    public void prepareAndShowRunInOrderOnTheUiThread() throws Exception
    {
        AdPresenter recorder = new AdPresenter()
        {
            @Override
            public void prepare()
            {
                events.add("prepare on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void show(ActivityHost shown, ResultCallback callback)
            {
                events.add("show on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        // The proxy posts each call to the activity's UI thread, so both methods record true even
        // though the manager calls them from its executor.
        Object proxy = new PresenterFactory(new ActivityProvider(this.activity), recorder, AdPresenter.class).build();
        this.manager.reset(proxy);
        this.manager.currentHost = this.host;
        this.manager.present((AdTask)proxy);
        drain();
        // The order shows that prepare's post was queued before show's.
        assertEquals("[prepare on main true, show on main true]", this.events.toString());
    }
}
