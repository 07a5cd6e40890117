// Stand-in for the Facebook Graph API: an in-memory graph of scores and feed posts.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Graph
{
	private static final Map scores = new LinkedHashMap();
	private static final List feed = new ArrayList();

	static Response answer(Session session, String path, Bundle params, HttpMethod method)
	{
		if (session == null || !session.isOpened())
			return new Response(null, new FacebookRequestError("No open session"));
		if (method == HttpMethod.POST && !session.getPermissions().contains("publish_actions"))
			return new Response(null, new FacebookRequestError("publish_actions is not granted"));
		// Only GET me, the scores edge and POST to feed are answered in this stub; any other path
		// gives an error response, unlike the Graph API, which serves many more.
		String[] parts = (path.startsWith("/") ? path.substring(1) : path).split("/");
		String playerId = session.player.getId();
		String id = parts[0].equals("me") ? playerId : parts[0];
		String edge = parts.length == 2 ? parts[1] : "";
		if (parts.length == 1 && method == HttpMethod.GET && parts[0].equals("me"))
			return new Response(session.player, null);
		if (edge.equals("scores") && method == HttpMethod.POST)
		{
			Map user = new HashMap();
			user.put("id", id);
			user.put("name", id.equals(playerId) ? session.player.getName() : id);
			Map entry = new HashMap();
			entry.put("user", new JSONObject(user));
			entry.put("score", Integer.valueOf(params.getString("score")));
			scores.put(id, new JSONObject(entry));
			return respond("success", Boolean.TRUE);
		}
		if (edge.equals("scores"))
		{
			List data = new ArrayList();
			if (scores.containsKey(id))
				data.add(scores.get(id));
			else if (!id.equals(playerId))
				data.addAll(scores.values());
			Collections.sort(data, new Comparator()
			{
				public int compare(Object a, Object b)
				{
					return ((JSONObject)b).optInt("score") - ((JSONObject)a).optInt("score");
				}
			});
			return respond("data", new JSONArray(data));
		}
		if (edge.equals("feed") && method == HttpMethod.POST)
		{
			feed.add(new Bundle(params));
			return respond("id", id + "_" + feed.size());
		}
		return new Response(null, new FacebookRequestError("Unknown path " + path));
	}

	private static Response respond(String name, Object value)
	{
		Map json = new HashMap();
		json.put(name, value);
		return new Response(new GraphObject(new JSONObject(json)), null);
	}
}
