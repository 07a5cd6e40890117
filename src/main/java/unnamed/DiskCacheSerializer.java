package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Writes bytes to a file, through a temporary file and a rename so that a reader never sees half
 * an entry, and reads them back.
 */
final class DiskCacheSerializer
{
    void write(File file, byte[] data) throws IOException
    {
        File temp = new File(file.getPath() + ".tmp");
        FileOutputStream out = new FileOutputStream(temp);
        try
        {
            out.write(data);
        }
        finally
        {
            out.close();
        }
        if (!temp.renameTo(file))
            throw new IOException("cannot rename " + temp + " to " + file);
    }

    byte[] read(File file) throws IOException
    {
        return Files.readAllBytes(file.toPath());
    }
}
