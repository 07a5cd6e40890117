// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
package com.facebook.model;

import org.json.JSONObject;

public class GraphUser extends GraphObject
{
	public GraphUser(JSONObject json)
	{
		super(json);
	}

	public String getId()
	{
		return getInnerJSONObject().optString("id");
	}

	public String getName()
	{
		return getInnerJSONObject().optString("name");
	}
}
