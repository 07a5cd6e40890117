/*
 * Receives banner events from the MiAdView that MiAdLoadTask creates and turns them into results
 * for that task's callback. A load posts BannerLoadedTask to the adapter's handler, and a failure
 * reports a failed AdResult directly. A click swaps the ad for a loading screen and starts a
 * timeout, and collapse and expand events are ignored.
 */
package unnamed;

import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.massiveimpact.ads.MiAdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import android.os.Looper;

final class MiBannerListener implements MoPubView.BannerAdListener
{
    final MiAdLoadTask task;
    final RelativeLayout layout;
    final MiAdView adView;

    MiBannerListener(MiAdLoadTask miAdLoadTask, RelativeLayout relLayout, MiAdView mopubView)
    {
        this.task = miAdLoadTask;
        this.layout = relLayout;
        this.adView = mopubView;
    }

    // replaces the ad with a loading screen and fires the completion callback after 7 seconds
    @Override
    public final void onBannerClicked(MoPubView view)
    {
        ViewFactory viewFactory;
        RelativeLayout loadingLayout;
        ProgressBar progressBar;
        RelativeLayout.LayoutParams progressParams;

        viewFactory = new ViewFactory(this.task.owner.getContext());
        loadingLayout = new RelativeLayout(viewFactory.context);
        loadingLayout.setId(ViewIds.loadingLayout);
        loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loadingLayout.setBackgroundColor(Color.BLACK);
        progressBar = new ProgressBar(viewFactory.context);
        progressBar.setId(ViewIds.progressBar);
        progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The spinner is centered. It takes no clicks or focus, so it does not react to input.
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setClickable(false);
        progressBar.setFocusable(false);
        progressBar.setFocusableInTouchMode(false);
        loadingLayout.addView(progressBar, progressParams);

        ViewSwapTask viewSwapTask = new ViewSwapTask(this.task.owner, this.task.container, this.layout, loadingLayout);
        // The swap runs inline when this callback is already on the main looper; otherwise it is
        // posted to the adapter's handler.
        if (Looper.getMainLooper() == Looper.myLooper())
            viewSwapTask.run();
        else
            this.task.owner.getHandler().post(viewSwapTask);
        // This is posted on each click and not cancelled here. After 7000 ms, AdTimeoutTask passes
        // null to the adapter's completion callback.
        this.task.owner.getHandler().postDelayed(new AdTimeoutTask(this.task.owner), 7000L);
    }

    @Override
    public final void onBannerCollapsed(MoPubView view)
    {
    }

    @Override
    public final void onBannerExpanded(MoPubView view)
    {
    }

    @Override
    public final void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode)
    {
        AdResult adResult = new AdResult(false, false, null);
        // Unlike a load, a failure is reported on the thread that delivered the event, without
        // posting to the handler.
        this.task.callback.onResult(adResult);
    }

    @Override
    public final void onBannerLoaded(MoPubView moPubView)
    {
        // Posting defers the layout change and the success result to the handler's thread.
        this.task.owner.getHandler().post(new BannerLoadedTask(this, moPubView));
    }
}
