/*
 * Stores each entry as one file in dir, writing through DiskCacheSerializer and converting values
 * with SerializerWrapper. keys() lists the entry names in order, and put uses that list to pick
 * the next number when no key is given. Reading a missing entry answers null, and I/O failures
 * surface as UncheckedIOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Entries kept as files in one folder, oldest first. Without a key serializer the entries are named
 * by a rising number; with one, by their key's bytes in hex, which is safe for a file name.
 */
final class DiskQueue
{
    private final File dir;
    private final SerializerWrapper values;
    private final ByteSerializer keys;
    private final DiskCacheSerializer disk;

    DiskQueue(File dir, SerializerWrapper values, ByteSerializer keys, DiskCacheSerializer disk)
    {
        this.dir = dir;
        this.values = values;
        this.keys = keys;
        this.disk = disk;
    }

    String put(String key, Object value)
    {
        if (key == null)
        {
            List existing = keys();
            // The last key in numeric order plus one, so keys "1", "2", "5" give "6"; an empty
            // folder gives "1".
            key = String.valueOf(existing.isEmpty() ? 1 : Long.parseLong((String)existing.get(existing.size() - 1)) + 1);
        }
        try
        {
            this.disk.write(file(key), this.values.serialize(value));
        }
        catch (IOException e)
        {
            // Rethrown unchecked, since put declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
        return key;
    }

    Object get(String key)
    {
        File file = file(key);
        if (!file.exists())
            return null;
        try
        {
            return this.values.deserialize(this.disk.read(file));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    void remove(String key)
    {
        // Removing a missing entry does nothing; File.delete just answers false.
        file(key).delete();
    }

    List keys()
    {
        List files = new ArrayList();
        for (File file : this.dir.listFiles())
            if (!file.getName().endsWith(".tmp"))
                files.add(file);
        Collections.sort(files, new Comparator()
        {
            @Override
            public int compare(Object a, Object b)
            {
                File first = (File)a;
                File second = (File)b;
                // Numbered entries sort by value, so "10" follows "9" rather than "1"; keyed
                // entries sort by last-modified time.
                if (DiskQueue.this.keys == null)
                    return Long.compare(Long.parseLong(first.getName()), Long.parseLong(second.getName()));
                return Long.compare(first.lastModified(), second.lastModified());
            }
        });
        List names = new ArrayList();
        for (Object file : files)
            names.add(this.keys == null ? ((File)file).getName() : (String)this.keys.deserialize(unhex(((File)file).getName())));
        return names;
    }

    private File file(String key)
    {
        return new File(this.dir, this.keys == null ? key : hex(this.keys.serialize(key)));
    }

    private static String hex(byte[] bytes)
    {
        StringBuilder name = new StringBuilder();
        for (byte b : bytes)
            name.append(String.format("%02x", b));
        return name.toString();
    }

    private static byte[] unhex(String name)
    {
        byte[] bytes = new byte[name.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte)Integer.parseInt(name.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
