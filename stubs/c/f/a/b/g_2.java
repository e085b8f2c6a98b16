// Stand-in: hands on to Universal Image Loader's ImageLoaderConfiguration and its Builder.
package c.f.a.b;

import android.content.Context;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import java.util.concurrent.Executor;

public final class g_2 {
    final ImageLoaderConfiguration config;

    /** Builds the real configuration from a builder whose defaults the caller has already filled in. */
    public g_2(a_2 builder, Object unused) {
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.b);
        // An executor that was not supplied is left to the library, built from the same pool
        // settings, so it stays non-custom and is recreated after a stop.
        if (!builder.i || !builder.j) {
            real.threadPoolSize(builder.k).threadPriority(builder.l).tasksProcessingOrder(builder.n);
        }
        if (builder.i) {
            real.taskExecutor(builder.g_3);
        }
        if (builder.j) {
            real.taskExecutorForCachedImages(builder.h);
        }
        // A deny-multiple-sizes request was already applied to r (wrapped in the fuzzy-key cache),
        // so it is not passed on again.
        real.memoryCache(builder.r).diskCache(builder.s).imageDownloader(builder.u)
                .imageDecoder(builder.v).defaultDisplayImageOptions(builder.w);
        if (builder.x) {
            real.writeDebugLogs();
        }
        config = real.build();
    }

    public static class a_2 {
        public Context b;
        public Executor g_3;
        public Executor h;
        public boolean i;
        public boolean j;
        public int k = 3;
        public int l = Thread.NORM_PRIORITY - 2;
        public boolean m;
        public QueueProcessingType n = QueueProcessingType.FIFO;
        public int o;
        public long p;
        public int q;
        public MemoryCache r;
        public DiskCache s;
        public FileNameGenerator t;
        public ImageDownloader u;
        public ImageDecoder v;
        public DisplayImageOptions w;
        public boolean x;

        public a_2(Context context) {
            b = context.getApplicationContext();
        }
    }
}
