package unnamed;

import java.io.File;

/**
 * Makes the disk queues: one that names its entries by a rising number, or one that names them by
 * their key.
 */
final class DiskQueueFactory
{
    static DiskQueue create(File dir, SerializerWrapper values, DiskCacheSerializer disk)
    {
        return new DiskQueue(dir, values, null, disk);
    }

    static DiskQueue createWithKeys(File dir, SerializerWrapper values, ByteSerializer keys, DiskCacheSerializer disk)
    {
        return new DiskQueue(dir, values, keys, disk);
    }
}
