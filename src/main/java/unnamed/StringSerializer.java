/*
 * Converts between String values and their UTF-8 bytes; serialize needs a String, or the cast
 * throws ClassCastException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A String as UTF-8 bytes.
 */
final class StringSerializer extends ByteSerializer
{
    @Override
    byte[] serialize(Object value)
    {
        return ((String)value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    Object deserialize(byte[] data)
    {
        return new String(data, StandardCharsets.UTF_8);
    }
}
