// Stand-in: hands on to Universal Image Loader's MemoryCacheUtils.createFuzzyKeyComparator().
package c.f.a.c;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import java.util.Comparator;

public class d_2 implements Comparator<String> {
    private final Comparator<String> fuzzy = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return fuzzy.compare(key1, key2);
    }
}
