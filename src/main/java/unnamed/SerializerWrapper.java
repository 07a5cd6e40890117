package unnamed;

/**
 * The value serializer a DiskQueue writes its entries through.
 */
final class SerializerWrapper
{
    private final ByteSerializer serializer;

    SerializerWrapper(ByteSerializer serializer)
    {
        this.serializer = serializer;
    }

    byte[] serialize(Object value)
    {
        return this.serializer.serialize(value);
    }

    Object deserialize(byte[] data)
    {
        return this.serializer.deserialize(data);
    }
}
