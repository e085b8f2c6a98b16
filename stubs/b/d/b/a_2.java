// Stand-in for the support library's drawable look-up: hands on to the platform's Context.
package b.d.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
