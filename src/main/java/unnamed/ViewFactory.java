package unnamed;

import android.content.Context;

/**
 * Holds the context that the SDK's views are made in.
 */
final class ViewFactory
{
    final Context context;

    ViewFactory(Context context)
    {
        this.context = context;
    }
}
