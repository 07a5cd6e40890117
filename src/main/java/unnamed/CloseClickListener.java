/*
 * Finishes the presenter's activity when the interstitial's close button is clicked, which ends
 * the ad screen.
 */
package unnamed;

import android.view.View;

final class CloseClickListener
        implements View.OnClickListener
{
    private ActivityAdPresenter presenter;

    CloseClickListener(ActivityAdPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view)
    {
        this.presenter.activity.finish();
    }
}
