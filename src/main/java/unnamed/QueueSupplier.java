package unnamed;

/**
 * Supplies an object, typically a queue, on demand.
 */
public interface QueueSupplier
{
    Object get() throws LoaderException;
}
