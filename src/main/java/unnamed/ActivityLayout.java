/*
 * Builds the interstitial's view tree in code: a full-size content frame, plus a top-right close
 * button when closeable. Both get ids from ViewIds so other code can find them.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The interstitial's screen: a content frame filling it and, when closeable, a close button.
 */
final class ActivityLayout
{
    private final Activity activity;
    private final boolean closeable;

    ActivityLayout(Activity activity, boolean closeable)
    {
        this.activity = activity;
        this.closeable = closeable;
    }

    View createView()
    {
        RelativeLayout root = new RelativeLayout(this.activity);
        LinearLayout contentFrame = new LinearLayout(this.activity);
        contentFrame.setId(ViewIds.contentFrame);
        // -1 is MATCH_PARENT for both sides, so the frame fills the root.
        root.addView(contentFrame, new RelativeLayout.LayoutParams(-1, -1));
        if (this.closeable)
        {
            Button closeButton = new Button(this.activity);
            closeButton.setId(ViewIds.closeButton);
            closeButton.setText("Close");
            // -2 is WRAP_CONTENT; the two rules pin the button to the top-right corner, drawn
            // above the frame because it is added after it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            root.addView(closeButton, params);
        }
        return root;
    }
}
