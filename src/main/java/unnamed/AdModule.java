package unnamed;

/**
 * What a loaded ad module is; modules are handed in by class name by the SDK's caller.
 */
public interface AdModule
{
}
