package unnamed;

import android.app.Activity;

/**
 * The activity an interstitial is shown in is attached to the host; the library's caller hands it
 * in.
 */
public interface ActivityHost
{
    void attach(Activity activity);
}
