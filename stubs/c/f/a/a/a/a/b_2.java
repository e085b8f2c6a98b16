// Stand-in: hands on to Universal Image Loader's UnlimitedDiskCache.
package c.f.a.a.a.a;

import c.f.a.a.a.a_2;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import java.io.File;

public class b_2 extends UnlimitedDiskCache implements a_2 {
    public b_2(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
