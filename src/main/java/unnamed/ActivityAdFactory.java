/*
 * Turns a target object, which must be an Activity, into an ad presenter for it: the activity is
 * wrapped in a provider and an ActivityAdPresenter, and PresenterFactory builds the AdPresenter
 * result.
 */
package unnamed;

import android.app.Activity;

public final class ActivityAdFactory extends AdFactory
{
    @Override
    public final Object create(Object target)
    {
        Activity activity = (Activity)target;
        ActivityProvider provider = new ActivityProvider(activity);
        ActivityAdPresenter presenter = new ActivityAdPresenter(activity);
        PresenterFactory factory = new PresenterFactory(provider, presenter, AdPresenter.class);

        return factory.build();
    }
}
