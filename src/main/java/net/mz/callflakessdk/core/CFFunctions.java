/*
 * Writes a debug log line only while CFConstants.LOGGING_ENABLED is true.
 */
package net.mz.callflakessdk.core;

import android.util.Log;

public class CFFunctions {
	
	public static void logD(String tag, String message) {
		if (CFConstants.LOGGING_ENABLED)
			Log.d(tag, message);
	}
}
