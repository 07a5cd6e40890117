// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
// Opening signs in one local player, named after the system's user, with basic permissions;
// asking for publish permissions grants them.
package com.facebook;

import android.app.Activity;

import com.facebook.model.GraphUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Session
{
	private static Session activeSession;

	final GraphUser player;
	/**
	 * A random UUID here, not a token issued by sign-in as in the SDK.
	 */
	private final String accessToken = UUID.randomUUID().toString();
	private final List permissions = new ArrayList();
	private final List callbacks = new ArrayList();
	private SessionState state;

	public interface StatusCallback
	{
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest
	{
		final List permissions;
		StatusCallback callback;

		public NewPermissionsRequest(Activity activity, List permissions)
		{
			this.permissions = permissions;
		}

		public NewPermissionsRequest setCallback(StatusCallback callback)
		{
			this.callback = callback;
			return this;
		}
	}

	private Session(GraphUser player)
	{
		this.player = player;
	}

	public static Session getActiveSession()
	{
		return activeSession;
	}

	/**
	 * The activity and allowLoginUI are ignored and a session always opens in this stub, unlike
	 * the SDK, which opens none without login UI unless a token is cached.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback)
	{
		String name = System.getProperty("user.name");
		Map user = new HashMap();
		user.put("id", String.valueOf(name.hashCode() & 0x7fffffff));
		user.put("name", name);
		Session session = new Session(new GraphUser(new JSONObject(user)));
		session.permissions.add("basic_info");
		activeSession = session;
		session.addCallback(callback);
		session.changeState(SessionState.OPENED);
		return session;
	}

	public boolean isOpened()
	{
		return state != null;
	}

	public List getPermissions()
	{
		return permissions;
	}

	public SessionState getState()
	{
		return state;
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public void addCallback(StatusCallback callback)
	{
		if (callback != null && !callbacks.contains(callback))
			callbacks.add(callback);
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request)
	{
		for (Object permission : request.permissions)
			if (!permissions.contains(permission))
				permissions.add(permission);
		addCallback(request.callback);
		changeState(SessionState.OPENED_TOKEN_UPDATED);
	}

	private void changeState(SessionState newState)
	{
		state = newState;
		for (Object callback : new ArrayList(callbacks))
			((StatusCallback)callback).call(this, state, null);
	}
}
