// Stand-in: hands on to Universal Image Loader's LruDiskCache.
package c.f.a.a.a.a.a;

import c.f.a.a.a.a_2;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import java.io.File;
import java.io.IOException;

public class d_2 extends LruDiskCache implements a_2 {
    public d_2(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator,
            long cacheMaxSize, int cacheMaxFileCount) throws IOException {
        super(cacheDir, reserveCacheDir, fileNameGenerator, cacheMaxSize, cacheMaxFileCount);
    }
}
