/*
 * Keeps a registry in the "CallFlakesSharedPreferences" store: the key INSTALLED_PACKAGES holds
 * space-separated package names, and each name is a key whose value is a "installationDate
 * isEulaEnabled isReceiverEnabled" string read through PackageInfoCF. refreshCallReceiverEnabling
 * reads every listed entry and rewrites only the current app's entry so that its receiver flag is
 * true just when it is the newest EULA-accepted package. getInstallTime derives a timestamp from
 * the package manager and the APK file, and listDatabase dumps the registry to the log.
 */
package net.mz.callflakessdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.reflect.Field;

public class PackageHelper {
	
	/**
	 * Passing a package name excludes it from the choice, so a package being removed cannot win;
	 * null excludes nothing. If no listed package has its EULA accepted, nothing is written.
	 */
	public static void refreshCallReceiverEnabling(Context context, String uninstallingPackage) {
		CFFunctions.logD("CallFlakesSDK", "PackageHelper.disablePostCallManagerIfitsNotTheNewest -> Package: " + context.getPackageName());

		// The starting value of 0 never blocks a candidate, because the first eligible package
		// wins through the null check.
		long newestInstallationDate = 0;
		// Name of the newest package in the SharedPreferences
		// which has already accepted its EULA (license agreement terms of use)
		String newestAppWithLicenseAccepted = null;
		boolean isReceiverEnabled;
		
		// Get SharedPreference of the current application.
		SharedPreferences settings = context.getSharedPreferences("CallFlakesSharedPreferences", Context.MODE_PRIVATE);
		
		// Get the installed packages string split it and saved it into an array.
		String[] installedPackages = settings.getString("INSTALLED_PACKAGES", "").split(" ");
		
		// Iterate over all the packages installed.
		for (String packageName : installedPackages) {
			// Blank tokens, such as the single one that splitting an empty list gives, are
			// skipped.
			if (packageName.length() != 0) {
				String fullPackageInfo = settings.getString(packageName, "");
				PackageInfoCF packageInfo = new PackageInfoCF(fullPackageInfo);
				long installationDate = Long.parseLong(packageInfo.installationDate);
				boolean isEulaEnabled = Boolean.parseBoolean(packageInfo.isEulaEnabled);

				// Example: A (100, true), B (200, true) and C (300, false) give B, since C lacks
				// EULA acceptance. With equal dates the comparison is strict, so the earlier
				// package in list order stays.
				if (!packageName.equals(uninstallingPackage) && isEulaEnabled)
					if ((newestAppWithLicenseAccepted==null) || (newestInstallationDate < installationDate)) {
						newestInstallationDate = installationDate;
						newestAppWithLicenseAccepted = packageName;
					}
			}
		}
		if (newestAppWithLicenseAccepted != null) {
			CFFunctions.logD("CallFlakesSDK", "PackageHelper.disablePostCallManagerIfitsNotTheNewest -> of the " + context.getPackageName() + " package: newest EULA accepted package is " +
					newestAppWithLicenseAccepted);
			// Only this app's own entry is changed; the other packages' entries keep whatever
			// flags they hold.
			isReceiverEnabled = context.getPackageName().equals(newestAppWithLicenseAccepted);
			String fullPackageInfo = settings.getString(context.getPackageName(), "");
			// With no stored entry for this app, nothing is created.
			if (fullPackageInfo.length() != 0) {
				PackageInfoCF packageInfo = new PackageInfoCF(fullPackageInfo);
				String installationDate = packageInfo.installationDate;
				String isEulaEnabled = packageInfo.isEulaEnabled;
				boolean isActualReceiverEnabled = Boolean.parseBoolean(packageInfo.isReceiverEnabled);
				// The commit happens only when the stored flag differs from the computed one.
				if (isReceiverEnabled != isActualReceiverEnabled) {
					Editor editor = settings.edit();
					editor.putString(context.getPackageName(), installationDate + " " + isEulaEnabled + " " + isReceiverEnabled);
					editor.commit();
				}
			}
		}
	}
	
    public static PackageInfoCF getPackageInfo(Context context, String packageName) {
    	SharedPreferences settings = context.getSharedPreferences("CallFlakesSharedPreferences", Context.MODE_PRIVATE);
    	String fullPackageInfo = settings.getString(packageName, "");
    	return new PackageInfoCF(fullPackageInfo);
    }
    
	/**
	 * Each helper returns 0 on any failure, so the max falls back to the other source, and it is 0
	 * when both fail.
	 */
	public static long getInstallTime(PackageManager packageManager, String packageName) {
		return Math.max(installTimeFromPackageManager(packageManager, packageName), apkUpdateTime(packageManager, packageName));		
	}
	
	private static long apkUpdateTime(PackageManager packageManager, String packageName) {
		long updateTime = 0;
	    try {
	        final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
	        final File applicationFile = new File(applicationInfo.sourceDir);
	        if (applicationFile.exists())
	        	updateTime = applicationFile.lastModified();
	    }
	    catch (Exception e) {
	    }
	    return updateTime;
	}
	 
	private static long installTimeFromPackageManager(PackageManager packageManager, String packageName) {
		long time = 0;
	    try {
	        final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
	        // The field is looked up by reflection; a missing field or unknown package is caught
	        // and leaves the time at 0.
	        final Field field = PackageInfo.class.getField("firstInstallTime");
	        time = field.getLong(packageInfo);
	    }
	    catch (Exception e) {
	    }
		return time;
	}

	private static long firstNonZero(long... timestamps) {
	    try {
	        for (final long time : timestamps)
	            if (time > 0)
	                return time;
	        }
	    catch (Exception e) {
	    }
	    return 0;
	}
	
	/**
	 * Does nothing unless logging is enabled in CFConstants.
	 */
	public static void listDatabase(Context context, SharedPreferences preferences) {
		if (!CFConstants.LOGGING_ENABLED)
			return;
		CFFunctions.logD("CallFlakesSDK", "~~~~~~~~~~ START " + context.getPackageName() + " ~~~~~~~~");
		String[] packages = preferences.getString("INSTALLED_PACKAGES", "").split(" ");
		for (String thisPackageName : packages) {
			if (thisPackageName.length() != 0) {
				String fullPackageInfo = preferences.getString(thisPackageName, "");
				CFFunctions.logD("CallFlakesSDK", "~~~~ " + thisPackageName + " " + (fullPackageInfo));
			}
		}
		CFFunctions.logD("CallFlakesSDK", "~~~~~~~~~~ END " + context.getPackageName() + " ~~~~~~~~");
	}

}
