// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder, whose fields the library
// keeps private: holds them in the open and builds the library's real configuration from them.
package imageloader;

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

public class ConfigurationBuilder {
    public Context context;
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public boolean customExecutor;
    public boolean customExecutorForCachedImages;
    public int threadPoolSize = 3;
    public int threadPriority = Thread.NORM_PRIORITY - 2;
    public boolean denyCacheImageMultipleSizesInMemory;
    public QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
    public int memoryCacheSize;
    public long diskCacheSize;
    public int diskCacheFileCount;
    public MemoryCache memoryCache;
    public DiskCache diskCache;
    public FileNameGenerator diskCacheFileNameGenerator;
    public ImageDownloader downloader;
    public ImageDecoder decoder;
    public DisplayImageOptions defaultDisplayImageOptions;
    public boolean writeLogs;

    public ConfigurationBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Builds the real configuration from the fields, whose defaults the caller has already filled in. */
    public ImageLoaderConfiguration build() {
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(context);
        // An executor that was not supplied is left to the library, built from the same pool
        // settings, so it stays non-custom and is recreated after a stop.
        if (!customExecutor || !customExecutorForCachedImages) {
            real.threadPoolSize(threadPoolSize).threadPriority(threadPriority).tasksProcessingOrder(tasksProcessingType);
        }
        if (customExecutor) {
            real.taskExecutor(taskExecutor);
        }
        if (customExecutorForCachedImages) {
            real.taskExecutorForCachedImages(taskExecutorForCachedImages);
        }
        // A deny-multiple-sizes request was already applied to memoryCache (wrapped in the
        // fuzzy-key cache), so it is not passed on again.
        real.memoryCache(memoryCache).diskCache(diskCache).imageDownloader(downloader)
                .imageDecoder(decoder).defaultDisplayImageOptions(defaultDisplayImageOptions);
        if (writeLogs) {
            real.writeDebugLogs();
        }
        return real.build();
    }
}
