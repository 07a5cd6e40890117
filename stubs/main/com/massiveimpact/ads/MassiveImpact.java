// Stand-in for the MassiveImpact ad network's SDK, which cannot be had here. It remembers the ad
// units it was initialised with.
package com.massiveimpact.ads;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class MassiveImpact
{
	static final Set adUnits = new HashSet();

	public static void init(Context context, String adUnitId)
	{
		if (adUnitId != null)
			adUnits.add(adUnitId);
	}
}
