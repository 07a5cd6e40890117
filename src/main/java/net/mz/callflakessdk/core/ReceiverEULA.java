package net.mz.callflakessdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.StringTokenizer;

public class ReceiverEULA extends BroadcastReceiver {
 
	@Override
	public void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals("net.mz.callflakessdk.EULA_RECEIVER")) {
           return;
        }
		
		// Gets the package name of the current application.
		String packageName = context.getPackageName();
		
        // Gets the info of the sender/owner of the message.
		String senderPackageFullInfo = intent.getExtras().getString("NEW_PACKAGE_INFO");
		
		StringTokenizer st = new StringTokenizer(senderPackageFullInfo);
		String senderPackageName = st.nextToken();
		String senderPackageNoNameInfo = senderPackageFullInfo.substring(senderPackageName.length());
		
		// Access the SDK's SharedPreferences.
		SharedPreferences settings = context.getSharedPreferences("CallFlakesSharedPreferences", Context.MODE_PRIVATE);
		
		// Get the installed packages string and add the sender if it is missing.
		String installedPackages = settings.getString("INSTALLED_PACKAGES", "");
		if (!(" " + installedPackages).contains(" " + senderPackageName + " "))
			installedPackages += senderPackageName + " ";

		Editor editor = settings.edit();
		editor.putString(senderPackageName, senderPackageNoNameInfo);
		editor.putString("INSTALLED_PACKAGES", installedPackages);
		editor.commit();
		
		// Recompute which package has the call receiver enabled in case more than one
		// app is installed with the SDK.
		PackageHelper.refreshCallReceiverEnabling(context, null);

		// Logs.
		CFFunctions.logD("CallFlakesSDK", "~~~ Package: " +  packageName + ". Installed packages: <" + installedPackages + ">");
		PackageHelper.listDatabase(context, settings);
	
		// Send the current package info back to the sender.
    	if (!senderPackageName.equals(context.getPackageName())){
    		String fullCurrentPackageInfo = context.getSharedPreferences("CallFlakesSharedPreferences", Context.MODE_PRIVATE).getString(packageName, "");
			Intent intentReceiver = new Intent("net.mz.callflakessdk.EULA_RESPONSE_RECEIVER");
			intentReceiver.setAction("net.mz.callflakessdk.EULA_RESPONSE_RECEIVER");
			intentReceiver.putExtra("DESTINATION_PACKAGE", senderPackageName);
			intentReceiver.putExtra("PACKAGE_INFO", packageName + " " + fullCurrentPackageInfo);
			intentReceiver.putExtra("APPS_INSTALLED", installedPackages.split(" ").length - 1);
			context.sendBroadcast(intentReceiver);
    	}
        
	}
}
