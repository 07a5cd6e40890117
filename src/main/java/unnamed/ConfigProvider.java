package unnamed;

/**
 * Handed in by the SDK's caller.
 */
public interface ConfigProvider
{
}
