// Stand-in for the MoPub ad network's SDK, which cannot be had here.
package com.mopub.mobileads;

public enum MoPubErrorCode
{
	MISSING_AD_UNIT_ID, NOT_INITIALIZED
}
