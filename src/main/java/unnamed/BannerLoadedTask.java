/*
 * Runs on the adapter's handler after a banner loads: it centers the ad view in its RelativeLayout
 * and reports a successful AdResult to the load callback.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubView;

final class BannerLoadedTask implements Runnable
{
    final MiBannerListener listener;
    private MoPubView view;

    BannerLoadedTask(MiBannerListener miBannerListener, MoPubView view)
    {
        this.listener = miBannerListener;
        this.view = view;
    }

    @Override
    public final void run()
    {
        String responseString = "response string = " + view.getResponseString();
        String clickThroughUrl = "clickthrough URL = " + view.getClickthroughUrl();
        String elementId = "getID =  " + view.getId();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        listener.layout.updateViewLayout(listener.adView, params);
        // The ImpressionCallback in this result later sets the adapter's ad-type group flags when
        // it is invoked.
        listener.task.callback.onResult(new AdResult(true, false, new ImpressionCallback(this)));
    }
}
