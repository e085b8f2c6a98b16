package app.gallery;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The text overlay placed over the photo in the editor.
 */
public class EditableTextView extends TextView {

    public EditableTextView(Context context) {
        super(context);
        // Only as big as its text, so that the stickers below it can still be touched.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
