// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response
{
	private final GraphObject graphObject;
	private final FacebookRequestError error;

	Response(GraphObject graphObject, FacebookRequestError error)
	{
		this.graphObject = graphObject;
		this.error = error;
	}

	public FacebookRequestError getError()
	{
		return error;
	}

	public GraphObject getGraphObject()
	{
		return graphObject;
	}
}
