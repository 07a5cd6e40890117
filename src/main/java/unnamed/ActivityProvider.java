package unnamed;

import android.app.Activity;

/**
 * Gives the activity a presenter works in.
 */
final class ActivityProvider
{
    private final Activity activity;

    ActivityProvider(Activity activity)
    {
        this.activity = activity;
    }

    Activity getActivity()
    {
        return this.activity;
    }
}
