/*
 * Robolectric tests for MainActivity's sign-in, score posting, feed dialog and sharing, driven
 * through its static handler with message codes 2 to 6. Each test starts from a cleared session,
 * an empty static scores table and cleared engine shadow fields. It then launches the activity and
 * runs the main looper so that sign-in completes. Scores posted by the helpers land in that same
 * table, so later GET requests see them.
 */
package mobi.velbeno.game.angelfishsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

import mobi.velbeno.game.ShadowMyPublic;
import mobi.velbeno.game.myPublic;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private String player;

	@Before
	public void signIn() throws Exception
	{
		// a fresh service and engine for each test
		ReflectionHelpers.setStaticField(Session.class, "activeSession", null);
		((Map)ReflectionHelpers.getStaticField(Class.forName("com.facebook.Graph"), "scores")).clear();
		// The shadow records what the game engine was handed; null lets a test see that nothing
		// has arrived yet.
		ShadowMyPublic.name = ShadowMyPublic.score = ShadowMyPublic.list = null;
		// Sharing starts switched off; tests that need it turn it on themselves.
		MainActivity.isShareFbBool = false;
		Robolectric.buildActivity(MainActivity.class).setup();
		// Runs the queued sign-in work, so user_ is set before it is read below.
		idle();
		player = MainActivity.user_.getId();
	}

	private static void idle()
	{
		// idle runs every task now queued on the main looper, which is where handler messages and
		// async request callbacks are delivered.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void send(int code)
	{
		MainActivity.handler.sendEmptyMessage(code);
		// Idling right after sending makes sure the message has been handled before the caller
		// asserts.
		idle();
	}

	private static void grantPublish()
	{
		// Grants publish_actions on the active session; tests that expect a post to succeed call
		// this first.
		Session.getActiveSession().requestNewPublishPermissions(
				new Session.NewPermissionsRequest(MainActivity.actInstance, Arrays.asList(new String[] { "publish_actions" })));
	}

	private static void postScore(String id, int score)
	{
		Bundle params = new Bundle();
		params.putString("score", String.valueOf(score));
		// With a null callback the post is fire-and-forget and takes effect when the looper next
		// idles.
		new Request(Session.getActiveSession(), "/" + id + "/scores", params, HttpMethod.POST, null).executeAsync();
	}

	/** The service's answer to GET /{id}/scores. */
	private static JSONArray scores(String id)
	{
		final JSONArray[] data = new JSONArray[1];
		new Request(Session.getActiveSession(), "/" + id + "/scores", new Bundle(), HttpMethod.GET, new Request.Callback()
		{
			public void onCompleted(Response response)
			{
				// The one-element array lets the anonymous callback hand its result back; the
				// method returns null if the callback did not run during idle.
				data[0] = response.getGraphObject().getInnerJSONObject().optJSONArray("data");
			}
		}).executeAsync();
		idle();
		return data[0];
	}

	private static int scorePosts()
	{
		// Counts log lines under this exact tag, trailing spaces included; the tests read this as
		// the number of score posts the activity made.
		return ShadowLog.getLogsForTag("facebook  ").size();
	}

	@Test
	public void startSignsInAndHandsThePlayersNameToTheGame()
	{
		assertEquals(Session.getActiveSession().getAccessToken(), MainActivity.AccessToken);
		// In this environment the signed-in user's name equals the JVM's user.name property.
		assertEquals(System.getProperty("user.name"), MainActivity.user_.getName());
		assertEquals(MainActivity.user_.getName(), ShadowMyPublic.name);
	}

	@Test
	public void updateScorePostsTheScoreOfThePlayer() throws Exception
	{
		grantPublish();
		MainActivity.updateScoreToFB(42);
		idle();
		assertEquals(42, MainActivity.thisScore);
		assertEquals(42, scores(player).getJSONObject(0).getInt("score"));
		assertEquals(MainActivity.user_.getName(), scores(player).getJSONObject(0).getJSONObject("user").getString("name"));
	}

	@Test
	public void appScoresBelowThisScoreGetItPostedOnce() throws Exception
	{
		grantPublish();
		postScore("friend", 50);
		postScore("rival", 20);
		postScore("novice", 10);
		MainActivity.thisScore = 30;
		// Message 2 compares thisScore with the app's scores. 30 beats 20 and 10 but not 50, and a
		// count of one shows the score is posted once, not once per lower score.
		send(2);
		assertEquals(1, scorePosts());
		assertEquals(30, scores(player).getJSONObject(0).getInt("score"));
		// The three helper posts plus the player's post make four app scores; the highest, 50 from
		// friend, comes first.
		JSONArray all = scores("YOUR_FACEBOOK_APP_ID");
		assertEquals(4, all.length());
		assertEquals("friend", all.getJSONObject(0).getJSONObject("user").getString("name"));

		// 5 is below every app score, so a second message 2 posts nothing and the count stays at
		// 1.
		MainActivity.thisScore = 5;
		send(2);
		assertEquals(1, scorePosts());
	}

	@Test
	public void feedDialogOpensFullScreenWithTheScore()
	{
		MainActivity.thisScore = 77;
		send(3);
		assertSame(MainActivity.dialog, ShadowDialog.getLatestDialog());
		assertTrue(MainActivity.dialog.isShowing());
		// A mask is used because other window flags may be set alongside FLAG_FULLSCREEN.
		assertTrue((MainActivity.dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("feed", MainActivity.dialogAction);
		assertTrue(MainActivity.dialogParams.getString("message").contains("77"));
		TextView text = (TextView)((ViewGroup)MainActivity.dialog.findViewById(android.R.id.content)).getChildAt(0);
		// The dialog's first content child shows the name and message parameters on two lines.
		assertEquals(MainActivity.dialogParams.getString("name") + "\n" + MainActivity.dialogParams.getString("message"), text.getText().toString());
	}

	@Test
	public void feedPostToastsSuccessOrTheServicesError()
	{
		MainActivity.isShareFbBool = true;
		// Message 4 posts to the feed. Without publish_actions the service's error text is
		// toasted, and sharing is switched off either way.
		send(4);
		assertEquals("publish_actions is not granted", ShadowToast.getTextOfLatestToast());
		assertFalse(MainActivity.isShareFbBool);

		grantPublish();
		MainActivity.isShareFbBool = true;
		send(4);
		assertEquals("Share to Facebook success.", ShadowToast.getTextOfLatestToast());
		assertFalse(MainActivity.isShareFbBool);
	}

	@Test
	public void requestWithoutAnOpenSessionAnswersAnError()
	{
		ReflectionHelpers.setStaticField(Session.class, "activeSession", null);
		send(4);
		assertEquals("No open session", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareWithPublishPermissionPostsAtOnce()
	{
		grantPublish();
		// Message 5 posts at once when publish_actions is already granted.
		send(5);
		assertEquals("Share to Facebook success.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareWithoutPublishPermissionAsksForItWhenSharingIsOn()
	{
		// With sharing off, message 5 neither asks for the permission nor posts.
		send(5);
		assertNull(ShadowToast.getLatestToast());
		assertFalse(Session.getActiveSession().getPermissions().contains("publish_actions"));

		MainActivity.isShareFbBool = true;
		// With sharing on, the same message gets the permission, posts, and then switches sharing
		// off.
		send(5);
		assertTrue(Session.getActiveSession().getPermissions().contains("publish_actions"));
		assertEquals("Share to Facebook success.", ShadowToast.getTextOfLatestToast());
		assertFalse(MainActivity.isShareFbBool);
	}

	@Test
	public void shareWithNoOpenSessionOpensOne()
	{
		ReflectionHelpers.setStaticField(Session.class, "activeSession", null);
		// With no session at all, message 5 opens a new one and posts nothing yet.
		send(5);
		assertTrue(Session.getActiveSession().isOpened());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void playerScoresBelowThisScoreArePostedAndOthersGoToTheGame() throws Exception
	{
		grantPublish();
		postScore("friend", 900);
		postScore(player, 10);
		MainActivity.thisScore = 20;
		// Message 6 compares the player's stored score of 10 with thisScore of 20; the higher new
		// score is posted, and nothing goes to the game.
		send(6);
		assertEquals(1, scorePosts());
		assertEquals(20, scores(player).getJSONObject(0).getInt("score"));
		assertNull(ShadowMyPublic.score);

		// 15 is below the stored 20, so nothing is posted and the stored score goes to the game as
		// a string instead.
		MainActivity.thisScore = 15;
		send(6);
		assertEquals(1, scorePosts());
		assertEquals("20", ShadowMyPublic.score);
	}

	@Test
	public void theGameReceivesWhatItIsHanded()
	{
		// These static calls are answered by ShadowMyPublic, which records each value and the
		// exit.
		myPublic.getLogoName("Ann");
		myPublic.getLogoScore("12");
		myPublic.getListFromMain("Ann 12");
		myPublic.exitGame();
		assertEquals("Ann", ShadowMyPublic.name);
		assertEquals("12", ShadowMyPublic.score);
		assertEquals("Ann 12", ShadowMyPublic.list);
		assertTrue(ShadowMyPublic.exited);
	}
}
