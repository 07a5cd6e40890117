package net.mz.callflakessdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class ReceiverPackageRemoved extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		CFFunctions.logD("CallFlakesSDK","ReceiverPackageRemoved.onReceive called in " + context.getPackageName());
		
		// Gets the package name of the uninstalled application.
		String uninstalledPackage = intent.getData().getEncodedSchemeSpecificPart();
		CFFunctions.logD("CallFlakesSDK","ReceiverPackageRemoved.onReceive -> The uninstalled package is: " + uninstalledPackage);
				
		// Access the SDK's SharedPreferences.
		SharedPreferences settings = context.getSharedPreferences("CallFlakesSharedPreferences", Context.MODE_PRIVATE);
		
		// Get the installed packages string.
		String installedPackages = settings.getString("INSTALLED_PACKAGES", "");
		
		if ((" " + installedPackages).contains(" " + uninstalledPackage + " ")) {
			installedPackages = (" " + installedPackages).replace(" " + uninstalledPackage + " ", " ").substring(1);
			Editor editor = settings.edit();
			// Erase the info and update list of installed packages.
			editor.putString(uninstalledPackage, null);
			editor.putString("INSTALLED_PACKAGES", installedPackages);
			editor.commit();
		}
		
		// Logs.
		CFFunctions.logD("CallFlakesSDK","~~~ Package: " + context.getPackageName() + ". Installed packages: <" + installedPackages + ">");
		PackageHelper.listDatabase(context, settings);

		// Refresh the isReceiverEnabled flag, ignoring the uninstalled package.
		PackageHelper.refreshCallReceiverEnabling(context, uninstalledPackage);
	}
}
