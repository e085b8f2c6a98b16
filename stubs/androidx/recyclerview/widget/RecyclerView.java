// Stand-in for androidx's RecyclerView: shows every adapter item in one scrolling row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerView extends HorizontalScrollView {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public final LinearLayout row;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        row.setOrientation(layoutManager.orientation);
    }

    /** Creates, binds and adds one item view for each of the adapter's positions. */
    public void setAdapter(a_2 adapter) {
        row.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            w holder = adapter.b(row, adapter.b(position));
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView);
        }
    }

    /** The adapter: a() counts the items, b(ViewGroup, int) makes a holder. */
    public abstract static class a_2 {
        public abstract int a();

        public abstract w b(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(w holder, int position);

        public long a(int position) {
            return -1;
        }

        public int b(int position) {
            return 0;
        }
    }

    /** Holds one item's view. */
    public abstract static class w {
        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
        }
    }
}
