/*
 * Runs the ad adapter under Robolectric, loading each ad type into one FrameLayout and checking
 * the reported AdResult, the view placed in the container and its size, the group flags an
 * impression sets, the loading screen and delayed completion after a tap, failure reporting and
 * the controller accessors. Every test goes through load(), which clears earlier results and
 * views, asks the adapter for the ad and idles the main looper so posted work finishes before the
 * first result is read. JUnit makes a new instance for each test, so the lists, adapter and
 * container start empty every time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.massiveimpact.ads.MiAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MassiveImpactAdapterTest
{
    /**
     * Collects each AdResult the adapter reports through record; load() reads only index 0, so a
     * second report from one load is caught only by the size check in the first test.
     */
    final List results = new ArrayList();
    /**
     * Collects what the adapter passes to its completion callback, the fifth constructor argument;
     * only the tap test reads it.
     */
    final List completions = new ArrayList();
    final ResultCallback record = new ResultCallback()
    {
        @Override
        public Object onResult(Object result)
        {
            results.add(result);
            return null;
        }
    };
    /**
     * The handler is bound to the main looper, which the tests advance by hand with idle and
     * idleFor, so the adapter's posted and delayed work runs only when a test allows it.
     */
    final MassiveImpactAdapter adapter = new MassiveImpactAdapter(RuntimeEnvironment.getApplication(), null, null, null,
            new ResultCallback()
            {
                @Override
                public Object onResult(Object result)
                {
                    completions.add(result);
                    return null;
                }
            }, new Handler(Looper.getMainLooper()));
    final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Answers the first result reported for this load; get(0) throws IndexOutOfBoundsException if
     * the adapter reported nothing before the looper went idle.
     */
    private AdResult load(AdType type, String slots)
    {
        this.results.clear();
        this.container.removeAllViews();
        this.adapter.loadAd(type, slots, this.container, this.record);
        // MoPubView.loadAd posts its answer to the main looper, so without this the loaded or
        // failed report may not have arrived yet.
        shadowOf(Looper.getMainLooper()).idle();
        return (AdResult)this.results.get(0);
    }

    private MiAdView adView()
    {
        // Assumes the adapter puts one ViewGroup in the container with the MiAdView as its first
        // child.
        return (MiAdView)((ViewGroup)this.container.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void loadsTheAdOfTheTypeIntoTheContainer()
    {
        // Slots are semicolon-separated TYPE=unit pairs; here the STATIC_MED_RECT pair gives the
        // unit "rect".
        AdResult result = load(AdType.STATIC_MED_RECT, "STATIC_BANNER=banner;STATIC_MED_RECT=rect");
        assertTrue(result.loaded);
        assertFalse(result.cached);
        assertEquals(1, this.container.getChildCount());
        // MoPubView's response string is "placeholder ad for " plus the unit id, so "rect" shows
        // the med-rect unit was chosen rather than "banner".
        assertTrue(adView().getResponseString().contains("rect"));
        // The first child is the placeholder TextView MoPubView adds with adWidth by adHeight, so
        // 300 by 250 shows the size the adapter set through setSize.
        View ad = adView().getChildAt(0);
        assertEquals(300, ad.getLayoutParams().width);
        assertEquals(250, ad.getLayoutParams().height);
        // Exactly one report is expected per load.
        assertEquals(1, this.results.size());
    }

    @Test
    public void slotConfigurationPicksTheUnitOfTheType()
    {
        // No VIDEO pair is present: the result is not loaded, carries no impression callback, and
        // nothing is added to the container.
        AdResult missing = load(AdType.VIDEO, "STATIC_BANNER=banner");
        assertFalse(missing.loaded);
        assertNull(missing.impressionCallback);
        assertEquals(0, this.container.getChildCount());

        // The pair "junk" has no '=' and is skipped; VIDEO appears twice and the later unit wins.
        assertTrue(load(AdType.VIDEO, "junk;VIDEO=first;VIDEO=second").loaded);
        // The click-through URL ends with the unit id, so "second" proves the last VIDEO pair was
        // used.
        assertTrue(adView().getClickthroughUrl().endsWith("second"));

        // a type with an empty unit is answered, as failed
        assertFalse(load(AdType.VIDEO, "VIDEO=").loaded);
    }

    @Test
    public void adSizeFollowsTheType()
    {
        // Rows of type, width, height; STATIC_MED_RECT is left out here because the first test
        // checks it.
        Object[][] sizes = {
                { AdType.STATIC_BANNER, 320, 50 }, { AdType.RICH_MEDIA_BANNER, 320, 50 },
                { AdType.RICH_MEDIA_MED_RECT, 300, 250 },
                { AdType.STATIC_INTERSTITIAL_LANDSCAPE, 480, 320 }, { AdType.RICH_MEDIA_INTERSTITIAL_LANDSCAPE, 480, 320 },
                { AdType.TABLET_STATIC_INTERSTITIAL, 768, 1024 }, { AdType.TABLET_RICH_MEDIA_INTERSTITIAL, 768, 1024 },
                { AdType.TABLET_STATIC_INTERSTITIAL_LANDSCAPE, 1024, 768 },
                { AdType.TABLET_RICH_MEDIA_INTERSTITIAL_LANDSCAPE, 1024, 768 },
                { AdType.STATIC_INTERSTITIAL, 320, 480 }, { AdType.RICH_MEDIA_INTERSTITIAL, 320, 480 },
                { AdType.RICH_MEDIA_GENERIC, 320, 480 }, { AdType.VIDEO, 320, 480 } };
        for (Object[] size : sizes)
        {
            // Builds the slot string from the type's toString, e.g. "VIDEO=unit", so each type
            // finds its own pair.
            assertTrue(load((AdType)size[0], size[0] + "=unit").loaded);
            View ad = adView().getChildAt(0);
            // The message names the type so a failing row is identified; size[1] is a boxed
            // Integer, compared by the Object overload with the boxed width.
            assertEquals(size[0].toString(), size[1], ad.getLayoutParams().width);
            assertEquals(size[0].toString(), size[2], ad.getLayoutParams().height);
        }
    }

    @Test
    public void impressionSetsTheGroupFlagsOfTheType()
    {
        // The impression callback is called with null; STATIC_INTERSTITIAL sets only the first
        // flag.
        load(AdType.STATIC_INTERSTITIAL, "STATIC_INTERSTITIAL=a").impressionCallback.onResult(null);
        assertTrue(this.adapter.firstGroupActive);
        assertFalse(this.adapter.secondGroupActive);

        // VIDEO sets both flags.
        load(AdType.VIDEO, "VIDEO=a").impressionCallback.onResult(null);
        assertTrue(this.adapter.firstGroupActive);
        assertTrue(this.adapter.secondGroupActive);

        // A banner belongs to neither group, and both flags go false, showing each impression
        // rewrites both flags rather than adding to them.
        load(AdType.STATIC_BANNER, "STATIC_BANNER=a").impressionCallback.onResult(null);
        assertFalse(this.adapter.firstGroupActive);
        assertFalse(this.adapter.secondGroupActive);

        // a type of both groups sets the second flag alone
        load(AdType.RICH_MEDIA_INTERSTITIAL, "RICH_MEDIA_INTERSTITIAL=a").impressionCallback.onResult(null);
        assertFalse(this.adapter.firstGroupActive);
        assertTrue(this.adapter.secondGroupActive);
    }

    @Test
    public void tapShowsTheLoadingScreenAndCompletesSevenSecondsLater()
    {
        load(AdType.STATIC_BANNER, "STATIC_BANNER=a");
        // Clicking the placeholder view calls onBannerClicked on the adapter's banner listener.
        adView().getChildAt(0).performClick();
        // After the click the container holds exactly one child, the loading layout.
        assertEquals(1, this.container.getChildCount());
        ViewGroup loading = (ViewGroup)this.container.getChildAt(0);
        assertEquals(ViewIds.loadingLayout, loading.getId());
        // An opaque black background is expected.
        assertEquals(0xFF000000, ((ColorDrawable)loading.getBackground()).getColor());
        assertTrue(loading.findViewById(ViewIds.progressBar) instanceof ProgressBar);

        // Idling 6999 ms and then 1 ms more pins the completion delay at exactly 7000 ms; the
        // completion value is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6999));
        assertTrue(this.completions.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, this.completions.size());
        assertNull(this.completions.get(0));
    }

    @Test
    public void failedLoadAnswersAFailedResult()
    {
        load(AdType.STATIC_BANNER, "STATIC_BANNER=a");
        // A second listener is built by hand so onBannerFailed can be called directly with a null
        // error code; it gets a fresh MiAdLoadTask made with the adapter, an empty string, the
        // type, record and the container.
        MiBannerListener listener = new MiBannerListener(
                new MiAdLoadTask(this.adapter, "", AdType.STATIC_BANNER, this.record, this.container), null, adView());
        // Drops the earlier successful report so index 0 is the failure's.
        this.results.clear();
        listener.onBannerFailed(adView(), null);
        assertFalse(((AdResult)this.results.get(0)).loaded);
    }

    @Test
    public void controllerPartsAnswerAsWritten()
    {
        assertTrue(this.adapter.getFactories().iterator().next() instanceof ActivityAdFactory);
        // Two calls give the same first manager.
        assertSame(this.adapter.getManagers().iterator().next(), this.adapter.getManagers().iterator().next());
        assertTrue(this.adapter.getExtensions().isEmpty());
        assertTrue(this.adapter.getPlugins().isEmpty());
        // The adapter says it is not cacheable; its extensions and plugins lists are empty.
        assertFalse(this.adapter.isCacheable());
    }
}
