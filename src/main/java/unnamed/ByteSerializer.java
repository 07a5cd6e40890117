package unnamed;

/**
 * Turns a value into bytes and back; here the value is a byte array, copied each way.
 */
class ByteSerializer
{
    byte[] serialize(Object value)
    {
        return ((byte[])value).clone();
    }

    Object deserialize(byte[] data)
    {
        return data.clone();
    }
}
