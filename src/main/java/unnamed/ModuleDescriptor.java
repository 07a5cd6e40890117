package unnamed;

/**
 * What a module is told about the loader that made it.
 */
public interface ModuleDescriptor
{
    QueueSupplier getRequestSupplier();

    Class getModuleClass();

    ObjectFactory getObjectFactory();

    QueueSupplier getQueueSupplier();

    ResultCallback getCallback();
}
