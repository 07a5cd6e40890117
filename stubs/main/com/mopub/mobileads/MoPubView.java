// Stand-in for the MoPub ad network's SDK, which cannot be had here. loadAd() answers on the main
// looper with a placeholder ad: one solid shape of the set size with the word "Ad".
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout
{
	public interface BannerAdListener
	{
		void onBannerLoaded(MoPubView banner);
		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
		void onBannerClicked(MoPubView banner);
		void onBannerExpanded(MoPubView banner);
		void onBannerCollapsed(MoPubView banner);
	}

	protected int adWidth = 320;
	protected int adHeight = 50;
	protected String adUnitId;
	private BannerAdListener listener;

	public MoPubView(Context context)
	{
		super(context);
	}

	public void setBannerAdListener(BannerAdListener listener)
	{
		this.listener = listener;
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAutorefreshEnabled(boolean enabled)
	{
	}

	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				MoPubErrorCode error = adUnitId == null || adUnitId.length() == 0 ? MoPubErrorCode.MISSING_AD_UNIT_ID : checkAdUnit();
				if (error != null)
				{
					if (listener != null)
						listener.onBannerFailed(MoPubView.this, error);
					return;
				}
				TextView ad = new TextView(getContext());
				ad.setText("Ad");
				ad.setGravity(Gravity.CENTER);
				ad.setTextColor(Color.BLACK);
				ad.setBackgroundColor(Color.rgb(255, 204, 0));
				ad.setOnClickListener(new OnClickListener()
				{
					public void onClick(View view)
					{
						if (listener != null)
							listener.onBannerClicked(MoPubView.this);
					}
				});
				removeAllViews();
				addView(ad, new LayoutParams(adWidth, adHeight));
				if (listener != null)
					listener.onBannerLoaded(MoPubView.this);
			}
		});
	}

	/** Answers why the ad unit cannot be served, or null when it can. */
	protected MoPubErrorCode checkAdUnit()
	{
		return null;
	}

	public String getResponseString()
	{
		return adUnitId == null ? null : "placeholder ad for " + adUnitId;
	}

	public String getClickthroughUrl()
	{
		return adUnitId == null ? null : "https://ads.example/click?unit=" + adUnitId;
	}
}
