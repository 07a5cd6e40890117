// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
package com.facebook;

public class FacebookRequestError
{
	private final String errorMessage;

	FacebookRequestError(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}
}
