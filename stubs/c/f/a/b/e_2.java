// Stand-in: hands on to Universal Image Loader's ImageLoader (process-wide instance and init).
package c.f.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class e_2 extends ImageLoader {
    private static e_2 instance;

    protected e_2() {
    }

    public static synchronized e_2 a() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    public void a(g_2 config) {
        init(config.config);
    }
}
