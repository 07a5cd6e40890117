package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * The first group holds the interstitial types, the second the rich media types and VIDEO; the
 * rich media interstitials stand in both.
 */
final class AdTypeGroups
{
    static final Set firstGroup = EnumSet.of(
            AdType.STATIC_INTERSTITIAL,
            AdType.STATIC_INTERSTITIAL_LANDSCAPE,
            AdType.TABLET_STATIC_INTERSTITIAL,
            AdType.TABLET_STATIC_INTERSTITIAL_LANDSCAPE,
            AdType.RICH_MEDIA_INTERSTITIAL,
            AdType.RICH_MEDIA_INTERSTITIAL_LANDSCAPE,
            AdType.TABLET_RICH_MEDIA_INTERSTITIAL,
            AdType.TABLET_RICH_MEDIA_INTERSTITIAL_LANDSCAPE);

    static final Set secondGroup = EnumSet.of(
            AdType.RICH_MEDIA_BANNER,
            AdType.RICH_MEDIA_MED_RECT,
            AdType.RICH_MEDIA_GENERIC,
            AdType.RICH_MEDIA_INTERSTITIAL,
            AdType.RICH_MEDIA_INTERSTITIAL_LANDSCAPE,
            AdType.TABLET_RICH_MEDIA_INTERSTITIAL,
            AdType.TABLET_RICH_MEDIA_INTERSTITIAL_LANDSCAPE,
            AdType.VIDEO);
}
