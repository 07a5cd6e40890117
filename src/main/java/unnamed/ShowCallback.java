/*
 * Receives the container from a shown presenter and clears the manager's host and pending
 * callback. It then forwards the container to the callback captured when the show began, if there
 * is one.
 */
package unnamed;

import android.view.ViewGroup;

final class ShowCallback
        implements ResultCallback
{
    private ShowInterstitialTask task;

    private ResultCallback callback;

    ShowCallback(ShowInterstitialTask task, ResultCallback callback)
    {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final Object onResult(Object obj)
    {
        ViewGroup param = (ViewGroup) obj;

        this.task.manager.currentHost = null;
        this.task.manager.pendingCallback = null;
        if (this.callback != null)
            callback.onResult(param);
        return null;
    }
}
