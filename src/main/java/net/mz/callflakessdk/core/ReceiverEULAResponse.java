package net.mz.callflakessdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.StringTokenizer;

public class ReceiverEULAResponse extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Access the SDK's SharedPreferences.
		SharedPreferences settings;
		Editor editor;

		String destinationPackageName = intent.getExtras().getString("DESTINATION_PACKAGE");
        String currentPackageName = context.getPackageName();
        
		// Only handle responses addressed to the current application.
		if ((destinationPackageName != null) && (currentPackageName.equals(destinationPackageName))) {
			String senderPackageFullInfo = intent.getExtras().getString("PACKAGE_INFO");
	        StringTokenizer st = new StringTokenizer(senderPackageFullInfo);
	        // Get the formatted info of the sender/owner of the message.
			String senderPackageName = st.nextToken();
			String senderPackageInstallationDate;
			if (st.hasMoreTokens())
				senderPackageInstallationDate = st.nextToken();
			else {
				senderPackageInstallationDate = "0";
			}
			String isEulaEnabled;
			if (st.hasMoreTokens())
				isEulaEnabled = st.nextToken();
			else {
				isEulaEnabled = "false";
			}
			String isReceiverEnabled;
			if (st.hasMoreTokens())
				isReceiverEnabled = st.nextToken();
			else {
				isReceiverEnabled = "false";
			}
					
			settings = context.getSharedPreferences("CallFlakesSharedPreferences", Context.MODE_PRIVATE);
			// Get the installed packages (with the new one) and write the new string in the DB.
			String installedPackages = settings.getString("INSTALLED_PACKAGES", "");
			
			if (!(" " + installedPackages).contains(" " + senderPackageName + " "))
				installedPackages += senderPackageName + " ";

			// Update the SharedPreferences.
			editor = settings.edit();
			editor.putString(senderPackageName, senderPackageInstallationDate + " " + isEulaEnabled + " " + isReceiverEnabled);
			editor.putString("INSTALLED_PACKAGES", installedPackages);
			editor.commit();

			// Logs.
			CFFunctions.logD("CallFlakesSDK", "~~~ Package: " + context.getPackageName() + ". Installed packages: <" + installedPackages + ">");
			// List of the database/SharePreferences.
			PackageHelper.listDatabase(context, settings);
			PackageHelper.refreshCallReceiverEnabling(context, null);
		}
	}
	
}
