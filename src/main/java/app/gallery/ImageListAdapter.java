/*
 * Binds sticker items to rows whose tiles show each item's drawable through Universal Image
 * Loader; tapping a tile posts message 1 with the drawable id to SelectedImageActivity's static
 * handler. Each onCreateViewHolder call fills in missing loader defaults (executors, disk and
 * memory caches, downloader, decoder, display options) and passes the result to init on the shared
 * ImageLoader singleton. The context and imageLoader fields are set only there, so binding depends
 * on creation having run first, which RecyclerView does before any bind. Because the view type is
 * the position, each new position creates a fresh holder and repeats this setup.
 */
package app.gallery;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import com.dreamgirl.sixpackeditor.R;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

import imageloader.ConfigurationBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Adapter for a list of StickerItem entries. Every call to onCreateViewHolder() inflates a new
 * row, saves the parent's context and rebuilds the loader configuration.
 */
public class ImageListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; its size is the row count and each position indexes it
     * directly.
     */
    public List<StickerItem> items;
    /**
     * Taken from the RecyclerView on each holder creation and used to build the loader
     * configuration.
     */
    public Context context;
    /**
     * Null until the first onCreateViewHolder assigns the singleton, which onBindViewHolder then
     * uses.
     */
    public ImageLoader imageLoader;

    public ImageListAdapter(List<StickerItem> items) {
        this.items = items;
    }

    /**
     * Keeps the row's line and tile image views, looked up by id once when the row is inflated.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView lineImage;
        public ImageView tileImage;

        public ImageViewHolder(View v) {
            super(v);
            lineImage = v.findViewById(R.id.line);
            tileImage = v.findViewById(R.id.tile_image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list, parent, false);
        context = parent.getContext();

        imageLoader = ImageLoader.getInstance();

        // Fill in the loader configuration defaults
        ConfigurationBuilder builder = new ConfigurationBuilder(context);
        // A missing executor is built from the builder's pool size, priority and processing type;
        // one already present is flagged as custom instead.
        if (builder.taskExecutor == null) {
            builder.taskExecutor = DefaultConfigurationFactory.createExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingType);
        } else {
            builder.customExecutor = true;
        }
        // Cached-image tasks get their own executor, built from the same three settings.
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingType);
        } else {
            builder.customExecutorForCachedImages = true;
        }
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
            }
            // Images go in a uil-images folder inside the cache directory; if that folder neither
            // exists nor can be created, the cache directory itself is used.
            File cacheDir = StorageUtils.getCacheDirectory(builder.context, false);
            File imageCacheDir = new File(cacheDir, "uil-images");
            if (imageCacheDir.exists() || imageCacheDir.mkdir()) {
                cacheDir = imageCacheDir;
            }
            DiskCache diskCache = null;
            // A size or file count limit needs the limited disk cache
            if (builder.diskCacheSize > 0L || builder.diskCacheFileCount > 0) {
                // The limited cache uses the app's own cache directory as its main folder and the
                // folder chosen above as reserve; if the uil-images subfolder can't be made there,
                // the directory itself is used.
                File individualDir = StorageUtils.getIndividualCacheDirectory(builder.context);
                File individualCacheDir = new File(individualDir, "uil-images");
                if (!individualCacheDir.exists() && !individualCacheDir.mkdir()) {
                    individualCacheDir = individualDir;
                }
                try {
                    diskCache = new LruDiskCache(individualCacheDir, cacheDir, builder.diskCacheFileNameGenerator, builder.diskCacheSize, builder.diskCacheFileCount);
                } catch (IOException e) {
                    // A failed LruDiskCache is only logged, leaving diskCache null so the
                    // unlimited cache below takes over.
                    L.e(e);
                }
            }
            // Reached when no size or count limit was set or the limited cache failed to build.
            if (diskCache == null) {
                diskCache = new UnlimitedDiskCache(StorageUtils.getCacheDirectory(builder.context), cacheDir, builder.diskCacheFileNameGenerator);
            }
            builder.diskCache = diskCache;
        }
        if (builder.memoryCache == null) {
            int memoryCacheSize = builder.memoryCacheSize;
            // Zero means no size was set, so one is derived from the device's memory class.
            if (memoryCacheSize == 0) {
                ActivityManager activityManager = (ActivityManager) builder.context.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                // An eighth of the heap, using the large heap size when the app asks for one
                memoryCacheSize = ((builder.context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            }
            // For example, a 256 MB class gives 256 * 1048576 / 8 = 33554432 bytes, 32 MB of
            // cached bitmaps.
            builder.memoryCache = new LruMemoryCache(memoryCacheSize);
        }
        if (builder.denyCacheImageMultipleSizesInMemory) {
            // The wrapper makes a new entry replace cached ones whose keys the fuzzy comparator
            // treats as equal, so one image is not kept at several sizes.
            builder.memoryCache = new FuzzyKeyMemoryCache(builder.memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
        }
        if (builder.downloader == null) {
            builder.downloader = new BaseImageDownloader(builder.context);
        }
        if (builder.decoder == null) {
            // The decoder logs only when writeLogs is set on the builder.
            builder.decoder = new BaseImageDecoder(builder.writeLogs);
        }
        if (builder.defaultDisplayImageOptions == null) {
            builder.defaultDisplayImageOptions = new DisplayImageOptions.Builder().build();
        }
        // Runs on every holder creation with a freshly built configuration, not once per adapter.
        imageLoader.init(builder.build());

        return new ImageViewHolder(itemView);
    }

    /**
     * Shows the item's drawable in the row's tile; a click sends the drawable id to the editor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below captures this row's id rather than reading the list
        // later.
        final int drawableId = items.get(position).drawableId;
        ImageView tile = ((ImageViewHolder) holder).tileImage;
        imageLoader.displayImage("drawable://" + drawableId, tile);
        // A new listener replaces any earlier one on each bind, so a rebound tile always sends its
        // current id.
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message what 1 with an Integer obj is the case ActivityMessageCallback handles
                // by adding the drawable.
                SelectedImageActivity.handler.obtainMessage(1, drawableId).sendToTarget();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change if items are inserted or reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means a recycled holder is only reused for the same
        // position.
        return position;
    }
}
