// Stand-in: hands on to Universal Image Loader's DefaultConfigurationFactory.createExecutor and StorageUtils cache directories.
package a.a.a.a;

import android.content.Context;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import java.io.File;
import java.util.concurrent.Executor;

public final class c_2 {
    private c_2() {
    }

    public static Executor a(int threadPoolSize, int threadPriority, QueueProcessingType type) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, type);
    }

    public static File a(Context context, boolean preferExternal) {
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }

    public static File a(Context context) {
        return StorageUtils.getIndividualCacheDirectory(context);
    }
}
