// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

public class Request
{
	private final Session session;
	private final String path;
	private final Bundle params;
	private final HttpMethod method;
	private final Callback callback;

	public interface Callback
	{
		void onCompleted(Response response);
	}

	public interface GraphUserCallback
	{
		void onCompleted(GraphUser user, Response response);
	}

	public Request(Session session, String path, Bundle params, HttpMethod method, Callback callback)
	{
		this.session = session;
		this.path = path;
		this.params = params;
		this.method = method;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback)
	{
		return new Request(session, "me", new Bundle(), HttpMethod.GET, new Callback()
		{
			public void onCompleted(Response response)
			{
				GraphObject user = response.getGraphObject();
				callback.onCompleted(user == null ? null : new GraphUser(user.getInnerJSONObject()), response);
			}
		});
	}

	/**
	 * Returns nothing in this stub, unlike the Facebook SDK, whose executeAsync returns the
	 * RequestAsyncTask it started.
	 */
	public void executeAsync()
	{
		new RequestAsyncTask(this).execute();
	}

	void complete()
	{
		Response response = Graph.answer(session, path, params, method);
		if (callback != null)
			callback.onCompleted(response);
	}
}
