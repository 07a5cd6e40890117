/*
 * Drives an interstitial on one Activity in two steps: prepare() switches to sensor orientation
 * and shows an empty placeholder, then show() attaches the host, builds the ad layout, wires its
 * close button to finish the activity and hands a media container to the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ActivityAdPresenter
        implements AdPresenter
{
    final Activity activity;

    public ActivityAdPresenter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void prepare()
    {
        // The empty RelativeLayout is placeholder content until show() replaces it.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        this.activity.setContentView(new RelativeLayout(this.activity));
    }

    @Override
    public final void show(ActivityHost host, ResultCallback callback)
    {
        host.attach(this.activity);
        this.activity.findViewById(android.R.id.content).getRootView().setBackgroundColor(Color.BLACK);
        ActivityLayout activityLayout = new ActivityLayout(this.activity, true);
        View adView = activityLayout.createView();
        View closeButton = adView.findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // The view with ViewIds.contentFrame must be a LinearLayout, or this cast throws
        // ClassCastException.
        LinearLayout mediaViewFrame = (LinearLayout)adView.findViewById(ViewIds.contentFrame);
        RelativeLayout mediaViewContainer = new RelativeLayout(this.activity);
        mediaViewFrame.addView(mediaViewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.activity.setContentView(adView);

        // The container is passed on only after setContentView, so the receiver gets a view that
        // is already part of the activity's layout.
        callback.onResult(mediaViewContainer);
    }
}
