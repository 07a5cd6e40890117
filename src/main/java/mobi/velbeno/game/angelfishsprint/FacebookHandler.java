/*
 * Runs Facebook score and sharing work from messages posted to this handler, switching on the
 * message's what code. Codes 1, 2 and 6 post or read Graph scores through async requests, 3 shows
 * a feed web dialog, 4 posts straight to the feed, and 5 first makes sure the active session is
 * open and holds publish permission before posting. Every case reads or writes static MainActivity
 * state: the access token, the user, thisScore, the activity instance, the dialog fields and the
 * isShareFbBool and FBStatus_ flags. Replies arrive later on callbacks, as toasts, logs or further
 * score updates.
 */
package mobi.velbeno.game.angelfishsprint;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphObject;
import com.facebook.widget.WebDialog;

import mobi.velbeno.game.myPublic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Has only the implicit constructor, so it handles messages on the Looper of the thread that
 * creates it, and that thread must have one.
 */
class FacebookHandler extends Handler
{
	/**
	 * Any code other than 1 to 6 matches no case and does nothing. Each case builds its own
	 * Bundle, so no parameters carry over between messages.
	 */
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 1:
		{
			Bundle b = msg.getData();
			// The caller must put the score in the message data as a string under the key score;
			// it is sent on as is.
			String score = b.getString("score");
			Bundle params = new Bundle();
			params.putString("score", score);
			params.putString("access_token", MainActivity.AccessToken);
			// The path targets the signed-in user's scores edge, so MainActivity.user_ must be set
			// before this message is sent.
			String path = "/"+MainActivity.user_.getId()+"/scores";
			Request request = new Request (Session.getActiveSession(),path,params,HttpMethod.POST, new Request.Callback()
			{
				public void onCompleted(Response response)
				{
					// Only success is logged; a failed post leaves no trace here.
					if(response.getError()==null)
					{
						Log.e("facebook  ", "=======================");
					}
				}
			});
			request.executeAsync();
			break;
		}
			
		case 2:
		{
			Bundle params = new Bundle();
			params.putString("access_token", MainActivity.AccessToken);
			// Reads the scores edge of an app node rather than a user node.
			String path = "/" + "YOUR_FACEBOOK_APP_ID" + "/scores";
			Request request = new Request(Session.getActiveSession(), path, params, HttpMethod.GET, new Request.Callback()
			{
				public void onCompleted(Response response)
				{
					GraphObject graphObject = response.getGraphObject();
					JSONObject jsonObject = graphObject.getInnerJSONObject();
					JSONArray arr;
					try
					{
						arr = jsonObject.getJSONArray("data");
						Log.e("GraphObject ", "" + arr);
						// Walks the entries in order and stops at the first whose score is below
						// thisScore, so updateScoreToFB runs at most once per reply. With entries
						// 120 and 80 and thisScore 100, the first is skipped and the second
						// triggers an update with 100.
						for (int i = 0; i < arr.length(); i++)
						{
							JSONObject json_obj = arr.getJSONObject(i);
							JSONObject userObject = json_obj.getJSONObject("user");
							String name = userObject.getString("name");
							Log.e("name ", name);
							String score = json_obj.getString("score");
							// Scores are compared as doubles, so the string 95 becomes 95.0 before
							// the test.
							double dScore = Double.valueOf(score);
							if (MainActivity.thisScore > dScore)
							{
								MainActivity.updateScoreToFB(MainActivity.thisScore);
								break;
							}
						}
					}
					catch (JSONException e)
					{
						// A reply that does not parse only prints a stack trace; no update is
						// sent.
						e.printStackTrace();
					}
				}
			});
			request.executeAsync();
			break;
		}
			
		case 3:
		{
			Bundle postParams = new Bundle();
			String m = "I just scored "+MainActivity.thisScore+" of [Angel Fish Sprint]. Do you think you can beat it? ";
			postParams.putString("message",m);
			postParams.putString("link","https://www.facebook.com/SampleStudio");
			// For example, package mobi.velbeno.game.angelfishsprint gives a Download link
			// ending "?id=mobi.velbeno.game.angelfishsprint".
			String ac = "{\"name\":\"Download\",\"link\":\"https://play.google.com/store/apps/details?id="+MainActivity.actInstance.getPackageName()+"\"}";
			postParams.putString("actions", ac);
			postParams.putString("picture", "http://m.studio.example/Speedy/icon/AngelFishSpirit.png");
			postParams.putString("name", "[Angel Fish Sprint] - FREE for LIFE on google play!");
			postParams.putString("caption", "www.studio.example");
			String action = "feed";
			// Builds the feed web dialog on the activity; the completion listener is empty, so
			// whether the user posted or cancelled is not acted on here.
			WebDialog.Builder builder = new WebDialog.Builder(MainActivity.actInstance,
					Session.getActiveSession(), action, postParams)
					.setOnCompleteListener(new WebDialog.OnCompleteListener()
					{
						public void onComplete(Bundle b, FacebookException e)
						{
						}
					});

			MainActivity.dialog = builder.build();
			Window dialog_window = MainActivity.dialog.getWindow();
			// The full-screen flags are set on the window before show, so the dialog opens without
			// the status bar.
			dialog_window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				   WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Keeps the action and parameters with the dialog in static MainActivity fields, where
			// other code can read them after this case returns.
			MainActivity.dialogAction = action;
			MainActivity.dialogParams = postParams;
			MainActivity.dialog.show();
			break;
		}
			
		case 4:
		{
			Bundle postParams = new Bundle();
			String m = "I just scored "+MainActivity.thisScore+" of [Angel Fish Sprint]. Do you think you can beat it? ";
			postParams.putString("message",m);
			postParams.putString("link","https://www.facebook.com/SampleStudio");
			String ac = "{\"name\":\"Download\",\"link\":\"https://play.google.com/store/apps/details?id="+MainActivity.actInstance.getPackageName()+"\"}";
			postParams.putString("actions", ac);
			postParams.putString("picture", "http://m.studio.example/Speedy/icon/AngelFishSpirit.png");
			postParams.putString("name", "[Angel Fish Sprint] - FREE for LIFE on google play!");
			postParams.putString("caption", "www.studio.example");
			Request.Callback callback = new Request.Callback()
			{
				public void onCompleted(Response response)
				{
					// Clears isShareFbBool when the reply comes back, whether it succeeded or
					// failed.
					MainActivity.isShareFbBool = false;
					FacebookRequestError error = response.getError();
					if(error!=null)
					{
						String s = error.getErrorMessage();
						Log.e("facebook shareFD = ", "Share=------------ error = "+s);
						// The error text from the reply is shown to the player as a long toast.
						Toast toast = Toast.makeText(MainActivity.actInstance.getApplicationContext(),
								error.getErrorMessage(),
								Toast.LENGTH_LONG);
						toast.show();
					}
					else
					{
						Log.e("facebook shareFD = ", "Share=++++++++++success");
						Toast toast = Toast.makeText(MainActivity.actInstance.getApplicationContext(),
								"Share to Facebook success.",
								Toast.LENGTH_LONG);
						toast.show();
					}
				}
			};
			// Unlike case 3, this posts the same parameters straight to the feed with no dialog.
			Request request = new Request(Session.getActiveSession(), "me/feed", postParams, HttpMethod.POST, callback);
			// RequestAsyncTask runs the request off the main thread and delivers the callback
			// afterwards.
			RequestAsyncTask task = new RequestAsyncTask(request);
			task.execute();
			break;
		}
			
		case 5:
		{
			Session currentSession = Session.getActiveSession();
			// The same callback serves session opening, the permission request and the direct call
			// below; it posts only when the session is open and publish_actions has been granted,
			// and ignores other states.
			Session.StatusCallback statusCallback = new Session.StatusCallback()
			{
				public void call(Session session, SessionState state,
						Exception exception)
				{
					if (session.isOpened() &&
						session.getPermissions().contains("publish_actions"))
					{
						Bundle postParams = new Bundle();
						String m = "I just scored "+MainActivity.thisScore+" of [Angel Fish Sprint]. Do you think you can beat it? ";
						postParams.putString("message",m);
						postParams.putString("link","https://www.facebook.com/SampleStudio");
						String ac = "{\"name\":\"Download\",\"link\":\"https://play.google.com/store/apps/details?id="+MainActivity.actInstance.getPackageName()+"\"}";
						postParams.putString("actions", ac);
						postParams.putString("picture", "http://m.studio.example/Speedy/icon/AngelFishSpirit.png");
						postParams.putString("name", "[Angel Fish Sprint] - FREE for LIFE on google play!");
						postParams.putString("caption", "www.studio.example");
						Request.Callback callback = new Request.Callback()
						{
							public void onCompleted(Response response)
							{
								FacebookRequestError error = response.getError();
								if(error!=null)
								{
									// Toasts here are short, unlike case 4, and isShareFbBool is
									// left untouched.
									Toast.makeText(MainActivity.actInstance.getApplicationContext(),
											error.getErrorMessage(),
											Toast.LENGTH_SHORT).show();
								}
								else
								{
									Toast.makeText(MainActivity.actInstance.getApplicationContext(),
											"Share to Facebook success.",
											Toast.LENGTH_SHORT).show();
								}
							}
						};
						Request request = new Request(session, "me/feed", postParams, HttpMethod.POST, callback);
						RequestAsyncTask task = new RequestAsyncTask(request);
						task.execute();
					}
				}
			};
			// An open session with publish permission posts at once; an open session without it
			// asks for the permission, but only when isShareFbBool is set; a missing or closed
			// session is opened, and the callback posts once it reports an open session with the
			// permission.
			if ((currentSession != null) && (currentSession.isOpened()))
			{
				// Registered before either branch, so later state changes on this session also
				// reach the callback.
				currentSession.addCallback(statusCallback);
				if ((currentSession.getPermissions().contains("publish_actions")))
				{
					// Calls the callback directly with the current state, since no state change is
					// coming to trigger it.
					statusCallback.call(currentSession, currentSession.getState(), null);
					Log.e("tag","3333333");
				}
				else if(MainActivity.isShareFbBool)
				{
					Log.e("tag","222222");
					Log.e("isShareFbBool1",""+MainActivity.isShareFbBool);
					// Clearing the flag first means another code-5 message sent before it is set
					// again will not start a second permission request.
					MainActivity.isShareFbBool = false;
					Log.e("isShareFbBool2",""+MainActivity.isShareFbBool);
					Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(MainActivity.actInstance, Arrays.asList(new String[] { "publish_actions" }));
					newPermissionsRequest.setCallback(statusCallback);
					currentSession.requestNewPublishPermissions(newPermissionsRequest);
					// FBStatus_ is reset to NONE right after the request starts, before its result
					// arrives.
					MainActivity.FBStatus_ = MainActivity.FBStatus.NONE;
				}
			}
			else
			{
				Log.e("tag","44444444444");
				// true lets the login UI be shown; statusCallback runs as the session changes
				// state.
				Session.openActiveSession(MainActivity.actInstance, true, statusCallback);
			}
			break;
		}
		case 6:
		{
			Bundle params = new Bundle();
			params.putString("access_token", MainActivity.AccessToken);
			// Reads the signed-in user's own scores edge.
			String path = "/" + MainActivity.user_.getId() + "/scores";
			Request request = new Request (Session.getActiveSession(),path,params,HttpMethod.GET,new Request.Callback()
			{
				public void onCompleted(Response response)
				{
					GraphObject graphObject = response.getGraphObject();
					// a failed request carries no graph object
					if (graphObject == null)
					{
						return;
					}
					JSONObject jsonObject = graphObject.getInnerJSONObject();
					try
					{
						JSONArray arr = jsonObject.getJSONArray("data");
						Log.e("GraphObject ", "" + arr);
						
						// FBlistString is emptied on each reply that carries a graph object.
						MainActivity.FBlistString = "";
						for (int i = 0; i < arr.length(); i++)
						{
							JSONObject json_obj = arr.getJSONObject(i);
							json_obj.getJSONObject("user");
							String score = json_obj.getString("score");
							
							int fbScore = Integer.valueOf(score);
							Log.e("fbScore =  ",fbScore+"");
							// Unlike case 2 there is no break, so every entry is checked: fbScore
							// 50 with thisScore 70 pushes 70, while fbScore 90 hands the string 90
							// to myPublic.getLogoScore.
							if(fbScore<MainActivity.thisScore)
								MainActivity.updateScoreToFB(MainActivity.thisScore);
							else
							{
								myPublic.getLogoScore(score);
							}
						}
						
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
					
					// Logged after the loop, even when parsing failed.
					Log.e("face book ", "READING");
				}
			});
			request.executeAsync();
			break;
		}
		}
	}
}
