// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
package com.facebook;

public enum SessionState
{
	OPENED, OPENED_TOKEN_UPDATED
}
