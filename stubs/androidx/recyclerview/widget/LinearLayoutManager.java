// Stand-in for androidx's LinearLayoutManager: the orientation that RecyclerView's row takes.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
