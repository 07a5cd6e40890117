// Stand-in for the MassiveImpact ad network's SDK, which cannot be had here: a MoPub view that
// serves only the ad units MassiveImpact was initialised with.
package com.massiveimpact.ads;

import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MiAdView extends MoPubView
{
	public MiAdView(Context context)
	{
		super(context);
	}

	public void setSize(int width, int height)
	{
		adWidth = width;
		adHeight = height;
	}

	public void setPostitial(boolean postitial)
	{
	}

	protected MoPubErrorCode checkAdUnit()
	{
		return MassiveImpact.adUnits.contains(adUnitId) ? null : MoPubErrorCode.NOT_INITIALIZED;
	}
}
