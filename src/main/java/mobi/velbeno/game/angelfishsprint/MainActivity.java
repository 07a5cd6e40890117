/*
 * Signs the player in to Facebook when the activity is created, records the access token and user
 * for later Graph requests, and sends score updates to FacebookHandler as message code 1. All the
 * state is in static fields, so the handler reads it without a reference to the activity.
 */
package mobi.velbeno.game.angelfishsprint;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import mobi.velbeno.game.myPublic;

/**
 * The game's start. The engine draws the game; this activity signs the player in to Facebook and
 * keeps the state that its FacebookHandler reads.
 */
public class MainActivity extends Activity
{
	public enum FBStatus
	{
		NONE
	}

	public static Activity actInstance = null;
	public static String AccessToken = null;
	public static GraphUser user_ = null;
	public static int thisScore = 0;
	public static WebDialog dialog = null;
	public static String dialogAction = null;
	public static Bundle dialogParams = null;
	public static boolean isShareFbBool = false;
	public static String FBlistString = "";
	public static FBStatus FBStatus_ = FBStatus.NONE;
	// The game sends its Facebook work here by message code.
	public static Handler handler = new FacebookHandler();

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set first, because the handler's dialogs and toasts use actInstance.
		actInstance = this;
		new myPublic(this);
		Session.openActiveSession(this, true, new Session.StatusCallback()
		{
			public void call(Session session, SessionState state, Exception exception)
			{
				// Other state changes, such as a closed session, leave AccessToken and user_
				// unset.
				if (session.isOpened())
				{
					AccessToken = session.getAccessToken();
					Request.newMeRequest(session, new Request.GraphUserCallback()
					{
						public void onCompleted(GraphUser user, Response response)
						{
							if (user != null)
							{
								user_ = user;
								myPublic.getLogoName(user.getName());
							}
						}
					}).executeAsync();
				}
			}
		});
	}

	public static void updateScoreToFB(int score)
	{
		// Stored before sending, so messages handled later read the new score.
		thisScore = score;
		Message msg = new Message();
		msg.what = 1;
		Bundle b = new Bundle();
		// For example, 1250 is sent as the string "1250".
		b.putString("score", String.valueOf(score));
		msg.setData(b);
		handler.sendMessage(msg);
	}
}
