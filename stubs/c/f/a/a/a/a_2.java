// Stand-in: hands on to Universal Image Loader's DiskCache interface.
package c.f.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

public interface a_2 extends DiskCache {
}
