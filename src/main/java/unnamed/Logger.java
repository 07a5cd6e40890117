package unnamed;

/**
 * The SDK's logger; nothing is logged through it.
 */
public class Logger
{
}
