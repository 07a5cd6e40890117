/*
 * Robolectric tests for the package receivers and PackageHelper, which all work on one
 * shared-preferences file. Each known package has an entry keyed by its package name, holding
 * three space-separated fields: a number followed by two flags. INSTALLED_PACKAGES lists the known
 * names, each followed by a space. The tests seed that file, send broadcasts or call the helpers
 * directly, and then read back entries and sent intents. They check how the third flag moves to a
 * single package and how missing fields take defaults.
 */
package net.mz.callflakessdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest
{
	/**
	 * This app's own package name; the receivers treat it differently from other senders.
	 */
	private static final String SELF = "mobi.velbeno.game.angelfishsprint";
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("CallFlakesSharedPreferences", Context.MODE_PRIVATE);

	/**
	 * Entries must come as name/value pairs. Each value is written under its name, and the list is
	 * rewritten to hold exactly these names.
	 */
	private void store(String... entries)
	{
		// Each name is followed by a space, which is the list format the assertions expect.
		String installed = "";
		for (int i = 0; i < entries.length; i += 2)
		{
			prefs.edit().putString(entries[i], entries[i + 1]).commit();
			installed += entries[i] + " ";
		}
		prefs.edit().putString("INSTALLED_PACKAGES", installed).commit();
	}

	private String entry(String packageName)
	{
		return prefs.getString(packageName, null);
	}

	private void broadcast(Intent intent)
	{
		app.sendBroadcast(intent);
		// Receivers are delivered on the main looper, so idle runs them before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eulaBroadcastStoresTheSenderAndAnswersIt()
	{
		// The entry is seeded with the third flag off, so any change to it comes from the
		// broadcast.
		store(SELF, "300 true false");
		// The extra carries a package name followed by that package's three fields. The receiver
		// stores the fields under the name and appends the name to the list.
		broadcast(new Intent("net.mz.callflakessdk.EULA_RECEIVER").putExtra("NEW_PACKAGE_INFO", "other.app 200 true false"));
		assertEquals("200 true false", entry("other.app").trim());
		assertEquals(SELF + " other.app ", prefs.getString("INSTALLED_PACKAGES", ""));
		// this app is the newest that accepted the EULA
		assertEquals("300 true true", entry(SELF));
		// Index 0 is the test's own broadcast; index 1 is the receiver's answer.
		Intent answer = shadowOf(app).getBroadcastIntents().get(1);
		assertEquals("net.mz.callflakessdk.EULA_RESPONSE_RECEIVER", answer.getAction());
		assertEquals("other.app", answer.getStringExtra("DESTINATION_PACKAGE"));
		// The answer carries this app's own entry, with its package name in front, after the flag
		// has moved to it.
		assertEquals(SELF + " 300 true true", answer.getStringExtra("PACKAGE_INFO"));
		assertTrue(answer.hasExtra("APPS_INSTALLED"));
	}

	@Test
	public void eulaBroadcastFromThisAppIsNotAnswered()
	{
		// A broadcast naming this app updates its own entry with the flag set. No answer goes out,
		// so only the test's broadcast is recorded.
		broadcast(new Intent("net.mz.callflakessdk.EULA_RECEIVER").putExtra("NEW_PACKAGE_INFO", SELF + " 100 true false"));
		assertEquals("100 true true", entry(SELF).trim());
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
	}

	@Test
	public void responseAddressedToThisAppIsStoredWithDefaults()
	{
		store(SELF, "300 true true");
		broadcast(new Intent("net.mz.callflakessdk.EULA_RESPONSE_RECEIVER")
				.putExtra("DESTINATION_PACKAGE", "someone.else").putExtra("PACKAGE_INFO", "third.app 900 true true"));
		// A response addressed to another package stores nothing.
		assertNull(entry("third.app"));

		broadcast(new Intent("net.mz.callflakessdk.EULA_RESPONSE_RECEIVER")
				.putExtra("DESTINATION_PACKAGE", SELF).putExtra("PACKAGE_INFO", "third.app 900 true"));
		assertEquals("900 true false", entry("third.app"));
		assertEquals(SELF + " third.app ", prefs.getString("INSTALLED_PACKAGES", ""));
		// Once the response is stored, this app's flag, set before, is cleared.
		assertEquals("300 true false", entry(SELF));

		broadcast(new Intent("net.mz.callflakessdk.EULA_RESPONSE_RECEIVER")
				.putExtra("DESTINATION_PACKAGE", SELF).putExtra("PACKAGE_INFO", "fourth.app"));
		assertEquals("0 false false", entry("fourth.app"));
	}

	@Test
	public void removedPackageLeavesTheListAndTheFlag() throws Exception
	{
		store(SELF, "100 true false", "gone.app", "200 true true");
		Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:gone.app"));
		// Robolectric registers manifest receivers by their actions alone, so an intent with data
		// is delivered here as the system delivers it: to the receivers the manifest resolves
		List receivers = app.getPackageManager().queryBroadcastReceivers(removed, 0);
		// Exactly one manifest receiver matches a package-removed intent with a package: URI.
		assertEquals(1, receivers.size());
		String name = ((ResolveInfo)receivers.get(0)).activityInfo.name;
		((BroadcastReceiver)Class.forName(name).newInstance()).onReceive(app, removed);
		// The removed name leaves the list and its entry is deleted; the flag then goes to this
		// app, the only package left.
		assertEquals(SELF + " ", prefs.getString("INSTALLED_PACKAGES", ""));
		assertFalse(prefs.contains("gone.app"));
		assertEquals("100 true true", entry(SELF));
	}

	@Test
	public void refreshMovesTheFlagToTheNewestAcceptedPackageOnly()
	{
		// The flag goes to the entry with the highest first field among those whose second field
		// is true. That is newer.app with 200, not newest.app, whose second field is false, so
		// this app's flag is cleared.
		store(SELF, "100 true true", "newer.app", "200 true false", "newest.app", "300 false false");
		PackageHelper.refreshCallReceiverEnabling(app, null);
		assertEquals("100 true false", entry(SELF));
		// With newer.app passed in, newer.app is not chosen and this app, the next highest with
		// true, gets the flag back.
		PackageHelper.refreshCallReceiverEnabling(app, "newer.app");
		assertEquals("100 true true", entry(SELF));

		prefs.edit().clear().commit();
		store("newer.app", "200 true false");
		PackageHelper.refreshCallReceiverEnabling(app, null);
		// When this app is not listed, the refresh creates no entry for it.
		assertFalse(prefs.contains(SELF));
	}

	@Test
	public void packageInfoDefaultsMissingFields()
	{
		// A two-field entry reads back with its third field false, and a package with no entry
		// reads back as 0 with both flags false.
		store("other.app", "5 true");
		PackageInfoCF info = PackageHelper.getPackageInfo(app, "other.app");
		assertEquals("5 true false", info.toStringNoPackageName());
		assertEquals("0 false false", PackageHelper.getPackageInfo(app, "missing.app").toStringNoPackageName());
	}

	@Test
	public void installTimeIsTheLaterOfInstallAndApkTimes() throws Exception
	{
		File apk = File.createTempFile("other", ".apk");
		// The APK file's time (5000000) is later than firstInstallTime (3000000), so it is the one
		// returned.
		apk.setLastModified(5000000L);
		PackageInfo info = new PackageInfo();
		info.packageName = "other.app";
		info.firstInstallTime = 3000000L;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = "other.app";
		info.applicationInfo.sourceDir = apk.getPath();
		shadowOf(app.getPackageManager()).installPackage(info);
		assertEquals(5000000L, PackageHelper.getInstallTime(app.getPackageManager(), "other.app"));
		// Once the APK is deleted, only firstInstallTime is left; an unknown package answers 0.
		apk.delete();
		assertEquals(3000000L, PackageHelper.getInstallTime(app.getPackageManager(), "other.app"));
		assertEquals(0L, PackageHelper.getInstallTime(app.getPackageManager(), "missing.app"));
	}
}
