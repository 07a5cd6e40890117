/*
 * Updates the adapter's ad-type group flags when an impression is reported for the loaded banner.
 */
package unnamed;

final class ImpressionCallback implements ResultCallback
{

    private BannerLoadedTask task;

    ImpressionCallback(BannerLoadedTask loadedTask)
    {
        this.task = loadedTask;
    }

    @Override
    public final Object onResult(Object result)
    {
        // The second group is checked first, so a type in both groups sets only the second flag. A
        // type in neither group clears both flags.
        if (AdTypeGroups.secondGroup.contains(this.task.listener.task.adType))
        {
            this.task.listener.task.owner.setSecondGroupActive(true);
            return null;
        }

        if (AdTypeGroups.firstGroup.contains(this.task.listener.task.adType))
            this.task.listener.task.owner.setFirstGroupActive(true);
        else {
            this.task.listener.task.owner.setSecondGroupActive(false);
            this.task.listener.task.owner.setFirstGroupActive(false);
        }
        return null;
    }
}
