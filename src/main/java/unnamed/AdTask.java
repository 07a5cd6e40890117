package unnamed;

/**
 * Marks what a manager can present.
 */
public interface AdTask
{
}
