/*
 * Immutable record of one ad load: whether it loaded, whether it was cached, and its impression
 * callback.
 */
package unnamed;

/**
 * The outcome of one ad load.
 */
public final class AdResult
{
    public final boolean loaded;
    public final boolean cached;
    public final ResultCallback impressionCallback;

    public AdResult(boolean loaded, boolean cached, ResultCallback impressionCallback)
    {
        this.loaded = loaded;
        this.cached = cached;
        this.impressionCallback = impressionCallback;
    }
}
