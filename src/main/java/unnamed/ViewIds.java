package unnamed;

/**
 * Ids of the views the SDK makes.
 */
final class ViewIds
{
    static final int closeButton = 0x5d000001;
    static final int contentFrame = 0x5d000002;
    static final int loadingLayout = 0x5d000003;
    static final int progressBar = 0x5d000004;
}
