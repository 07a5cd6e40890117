/*
 * Loads one ad of a given type on the handler thread. It parses the slot configuration into a
 * type-to-ad-unit map, initializes the MassiveImpact SDK with this type's unit, and fails the
 * callback when no unit is configured. Otherwise it picks a size for the type, wraps a new
 * MiAdView, centered, in a full-size RelativeLayout inside the container, and starts loading with
 * a MiBannerListener that reports the outcome.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.massiveimpact.ads.MassiveImpact;
import com.massiveimpact.ads.MiAdView;

import java.util.HashMap;
import java.util.Map;

final class MiAdLoadTask implements Runnable
{
    /**
     * These fields are package-visible because MiBannerListener, BannerLoadedTask and
     * ImpressionCallback read them through this task.
     */
    final MassiveImpactAdapter owner;
    private String slotConfig;
    final AdType adType;
    final ResultCallback callback;
    final ViewGroup container;

    MiAdLoadTask(MassiveImpactAdapter controller,
                 String slotConfig,
                 AdType type,
                 ResultCallback resultCallback,
                 ViewGroup viewGroup)
    {
        this.owner = controller;
        this.slotConfig = slotConfig;
        this.adType = type;
        this.callback = resultCallback;
        this.container = viewGroup;
    }

    @Override
    public final void run()
    {
        int height;
        int width;
        String[] slotConfigParts;
        String adUnitId;

        Map map;
        String idKey;
        String idValue;

        // The defaults of 320 wide by 480 tall apply to any type the switch below does not name,
        // such as STATIC_INTERSTITIAL, VIDEO or RICH_MEDIA_GENERIC.
        height = 480;
        width = 320;

        // the slot configuration is a list of "adType=adUnitId" pairs separated by ';'
        slotConfigParts = this.slotConfig.split(";");
        map = new HashMap();

        // Parts without '=' are skipped. "STATIC_BANNER=a;VIDEO=b" gives {STATIC_BANNER=a,
        // VIDEO=b}. If a key repeats, the later pair wins. "k=a=b" stores "a", "k=" stores "".
        for (String part : slotConfigParts)
        {
            if (!part.contains("="))
                continue;

            // The limit -1 keeps trailing empty strings, so keyVal always has at least two
            // elements, because part contains '='.
            String[] keyVal = part.split("=", -1);
            idKey = keyVal[0];
            idValue = keyVal[1];

            map.put(idKey, idValue);
        }

        // Keys must match adType.toString() exactly; a type with no pair yields null.
        adUnitId = (String) map.get(adType.toString());

        MassiveImpact.init(owner.getContext(), adUnitId);

        // When this type has no ad unit, the callback gets an immediate failed result and no view
        // is added.
        if (adUnitId == null) {
            this.callback.onResult(new AdResult(false, false, null));
        } else {
            switch (this.adType) {
                case STATIC_BANNER:
                case RICH_MEDIA_BANNER:
                    // Banners are 320x50, medium rectangles 300x250, landscape interstitials
                    // 480x320. Tablet types are 768x1024, and 1024x768 for the tablet landscape
                    // types.
                    height = 50;
                    break;
                case STATIC_MED_RECT:
                case RICH_MEDIA_MED_RECT:
                    width = 300;
                    height = 250;
                    break;
                case STATIC_INTERSTITIAL_LANDSCAPE:
                case RICH_MEDIA_INTERSTITIAL_LANDSCAPE:
                    height = 320;
                    width = 480;
                    break;
                case TABLET_STATIC_INTERSTITIAL:
                case TABLET_RICH_MEDIA_INTERSTITIAL:
                    width = 768;
                    height = 1024;
                    break;
                case TABLET_STATIC_INTERSTITIAL_LANDSCAPE:
                case TABLET_RICH_MEDIA_INTERSTITIAL_LANDSCAPE:
                    width = 1024;
                    height = 768;
                    break;
            }

            // Only the types listed here get a view, and any other type gets a failed result.
            // Listed types the size switch skips, such as VIDEO, load at the default 320x480.
            if (adType == AdType.STATIC_MED_RECT || adType == AdType.STATIC_BANNER ||
                    adType == AdType.RICH_MEDIA_GENERIC || adType == AdType.RICH_MEDIA_BANNER ||
                    adType == AdType.RICH_MEDIA_MED_RECT || adType == AdType.VIDEO ||
                    adType == AdType.STATIC_INTERSTITIAL || adType == AdType.RICH_MEDIA_INTERSTITIAL ||
                    (adType == AdType.TABLET_STATIC_INTERSTITIAL) ||
                    (adType == AdType.TABLET_RICH_MEDIA_INTERSTITIAL) ||
                    (adType == AdType.STATIC_INTERSTITIAL_LANDSCAPE) ||
                    (adType == AdType.RICH_MEDIA_INTERSTITIAL_LANDSCAPE) ||
                    (adType == AdType.TABLET_STATIC_INTERSTITIAL_LANDSCAPE) ||
                    (adType == AdType.TABLET_RICH_MEDIA_INTERSTITIAL_LANDSCAPE)) {

                // The wrapper fills the container and centers the ad. BannerLoadedTask re-applies
                // centered wrap_content params after the load.
                RelativeLayout relativeLayout = new RelativeLayout(owner.getContext());
                RelativeLayout.LayoutParams relLayoutParams
                        = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                relLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                MiAdView miAdView = new MiAdView(owner.getContext());

                miAdView.setAdUnitId(adUnitId);
                miAdView.setSize(width, height);
                // With autorefresh off, the view does not reload by itself after this load.
                miAdView.setAutorefreshEnabled(false);
                miAdView.setPostitial(true);

                relativeLayout.addView(miAdView, relLayoutParams);

                RelativeLayout.LayoutParams containerLayoutParams
                        = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                // The wrapper is attached to the caller's container before loading starts.
                this.container.addView(relativeLayout, containerLayoutParams);
                // The listener is set before loadAd() so that it is in place for the load's
                // events.
                miAdView.setBannerAdListener(new MiBannerListener(this, relativeLayout, miAdView));
                miAdView.loadAd();
            } else {
                this.callback.onResult(new AdResult(false, false, null));
            }
        }
    }
}
