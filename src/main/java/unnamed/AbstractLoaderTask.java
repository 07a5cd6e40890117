package unnamed;

/**
 * A supplier that loads on demand.
 */
abstract class AbstractLoaderTask implements QueueSupplier
{
}
