// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
package com.facebook.model;

import org.json.JSONObject;

public class GraphObject
{
	private final JSONObject json;

	public GraphObject(JSONObject json)
	{
		this.json = json;
	}

	public JSONObject getInnerJSONObject()
	{
		return json;
	}
}
