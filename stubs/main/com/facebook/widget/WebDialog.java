// Stand-in for the Facebook SDK's web dialog: it shows the post's name and message as plain text.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog
{
	public interface OnCompleteListener
	{
		void onComplete(Bundle values, FacebookException error);
	}

	WebDialog(Context context, Bundle params, final OnCompleteListener listener)
	{
		super(context);
		TextView text = new TextView(context);
		text.setText(params.getString("name") + "\n" + params.getString("message"));
		setContentView(text);
		// The listener only ever hears a dismissal, with null values and an error; the SDK passes
		// result values when the dialog succeeds.
		if (listener != null)
			setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				public void onDismiss(DialogInterface dialog)
				{
					listener.onComplete(null, new FacebookException("The dialog was closed"));
				}
			});
	}

	public static class Builder
	{
		private final Context context;
		private final Bundle params;
		private OnCompleteListener listener;

		public Builder(Context context, Session session, String action, Bundle params)
		{
			this.context = context;
			this.params = params;
		}

		public Builder setOnCompleteListener(OnCompleteListener listener)
		{
			this.listener = listener;
			return this;
		}

		public WebDialog build()
		{
			return new WebDialog(context, params, listener);
		}
	}
}
