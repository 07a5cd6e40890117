// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
package com.facebook;

public class FacebookException extends RuntimeException
{
	public FacebookException(String message)
	{
		super(message);
	}
}
