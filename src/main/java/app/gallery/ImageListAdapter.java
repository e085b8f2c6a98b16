package app.gallery;

import android.app.ActivityManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.f.a.b.e_2;
import c.f.a.b.g_2;

import com.dreamgirl.sixpackeditor.R;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Adapter for a list of StickerItem entries. Every call to b() inflates a new row, saves the
 * parent's context and rebuilds the loader configuration.
 */
public class ImageListAdapter extends RecyclerView.a_2 {

    public List<StickerItem> items;
    public Context context;
    public e_2 imageLoader;

    public ImageListAdapter(List<StickerItem> items) {
        this.items = items;
    }

    public static class ImageViewHolder extends RecyclerView.w {
        public ImageView lineImage;
        public ImageView tileImage;

        public ImageViewHolder(View v) {
            super(v);
            lineImage = (ImageView) v.findViewById(R.id.line);
            tileImage = (ImageView) v.findViewById(R.id.tile_image);
        }
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public RecyclerView.w b(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list, parent, false);
        // Replaced on every call with the context of the parent being inflated into.
        context = parent.getContext();

        imageLoader = e_2.a();
        e_2 configuredLoader = e_2.a();

        // Fill in the loader configuration defaults
        g_2.a_2 builder = new g_2.a_2(context);
        // Each unset builder field gets a default. One that was already set is kept and its
        // matching flag is raised instead.
        if (builder.g_3 == null) {
            builder.g_3 = a.a.a.a.c_2.a(builder.k, builder.l, builder.n);
        } else {
            builder.i = true;
        }
        if (builder.h == null) {
            builder.h = a.a.a.a.c_2.a(builder.k, builder.l, builder.n);
        } else {
            builder.j = true;
        }
        if (builder.s == null) {
            if (builder.t == null) {
                builder.t = new c.f.a.a.a.b.a_2();
            }
            File cacheDir = a.a.a.a.c_2.a(builder.b, false);
            File imageCacheDir = new File(cacheDir, "uil-images");
            // Falls back to the base cache directory when the "uil-images" subdirectory can't be
            // made.
            if (imageCacheDir.exists() || imageCacheDir.mkdir()) {
                cacheDir = imageCacheDir;
            }
            c.f.a.a.a.a_2 diskCache = null;
            // A size or file count limit needs the limited disk cache
            if (builder.p > 0L || builder.q > 0) {
                File individualDir = a.a.a.a.c_2.a(builder.b);
                File individualCacheDir = new File(individualDir, "uil-images");
                // Falls back to the base directory when the subdirectory can't be made.
                if (!individualCacheDir.exists() && !individualCacheDir.mkdir()) {
                    individualCacheDir = individualDir;
                }
                try {
                    diskCache = new c.f.a.a.a.a.a.d_2(individualCacheDir, cacheDir, builder.t, builder.p, builder.q);
                } catch (IOException e) {
                    // On IOException diskCache stays null, so the unlimited cache below takes
                    // over.
                    c.f.a.c.c_2.a(e);
                }
            }
            if (diskCache == null) {
                diskCache = new c.f.a.a.a.a.b_2(a.a.a.a.c_2.a(builder.b), cacheDir, builder.t);
            }
            builder.s = diskCache;
        }
        if (builder.r == null) {
            int memoryCacheSize = builder.o;
            // Zero means no size was given. For example, a memory class of 64 gives 64 * 1048576 /
            // 8 = 8388608 bytes.
            if (memoryCacheSize == 0) {
                ActivityManager activityManager = (ActivityManager) builder.b.getSystemService("activity");
                int memoryClass = activityManager.getMemoryClass();
                // An eighth of the heap, using the large heap size when the app asks for one
                memoryCacheSize = ((builder.b.getApplicationInfo().flags & 0x100000) != 0
                        ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            }
            builder.r = new c.f.a.a.b.a.b_2(memoryCacheSize);
        }
        // Runs after the default, so the wrap applies to a supplied memory cache as well as to a
        // built one.
        if (builder.m) {
            builder.r = new c.f.a.a.b.a.a_2(builder.r, new c.f.a.c.d_2());
        }
        if (builder.u == null) {
            builder.u = new c.f.a.b.d.a_2(builder.b);
        }
        if (builder.v == null) {
            builder.v = new c.f.a.b.b.a_2(builder.x);
        }
        if (builder.w == null) {
            builder.w = new c.f.a.b.d_2.a_2().a();
        }
        // Every default must be filled in before the configuration is built from the builder.
        configuredLoader.a(new g_2(builder, null));

        return new ImageViewHolder(itemView);
    }

    /**
     * Shows the item's drawable in the row's tile; a click sends the drawable id to the editor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.w holder, int position) {
        final int drawableId = items.get(position).drawableId;
        ImageView tile = ((ImageViewHolder) holder).tileImage;
        imageLoader.displayImage("drawable://" + drawableId, tile);
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedImageActivity.handler.obtainMessage(1, drawableId).sendToTarget();
            }
        });
    }

    @Override
    public long a(int position) {
        return position;
    }

    @Override
    public int b(int position) {
        return position;
    }
}
