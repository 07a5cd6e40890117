/*
 * Replaces everything in the container with the loading layout: the container is emptied, the ad
 * view is hidden, the loading layout is added and a redraw is requested. The adapter argument is
 * not kept.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class ViewSwapTask implements Runnable
{
    private ViewGroup container;
    private View adView;
    private RelativeLayout loadingLayout;

    ViewSwapTask(MassiveImpactAdapter adapter, ViewGroup viewGroup, View adView, RelativeLayout loadingLayout)
    {
        this.container = viewGroup;
        this.adView = adView;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public final void run()
    {
        this.container.removeAllViews();
        this.adView.setVisibility(View.GONE);
        this.container.addView(this.loadingLayout);
        this.container.invalidate();
    }
}
