// Stand-in for the Facebook SDK (Graph API and sign-in service), which cannot be had here.
// The request is answered on the main looper, as the service's answer arrives there.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class RequestAsyncTask
{
	private final Request request;

	public RequestAsyncTask(Request request)
	{
		this.request = request;
	}

	public void execute()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				request.complete();
			}
		});
	}
}
