// Stand-in: hands on to Universal Image Loader's L.e error logging.
package c.f.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class c_2 {
    private c_2() {
    }

    public static void a(Throwable e) {
        L.e(e);
    }
}
