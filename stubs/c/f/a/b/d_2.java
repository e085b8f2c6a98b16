// Stand-in: hands on to Universal Image Loader's DisplayImageOptions (a_2 is its Builder).
package c.f.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    private d_2() {
    }

    public static class a_2 extends DisplayImageOptions.Builder {
        public DisplayImageOptions a() {
            return build();
        }
    }
}
