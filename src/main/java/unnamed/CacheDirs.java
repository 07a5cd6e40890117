package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Cache folders under the context's cache folder, trimmed to a size limit.
 */
final class CacheDirs
{
    static File get(String name, Context context, int maxBytes)
    {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        File[] files = dir.listFiles();
        long total = 0;
        for (File file : files)
            total += file.length();
        // the oldest files go first until the rest fit
        Arrays.sort(files, new Comparator()
        {
            @Override
            public int compare(Object a, Object b)
            {
                return Long.compare(((File)a).lastModified(), ((File)b).lastModified());
            }
        });
        for (int i = 0; i < files.length && total > maxBytes; i++)
        {
            total -= files[i].length();
            files[i].delete();
        }
        return dir;
    }
}
