package app.gallery;

import android.content.Context;
import android.widget.TextView;

/**
 * The text overlay placed over the photo in the editor.
 */
public class EditableTextView extends TextView {

    public EditableTextView(Context context) {
        super(context);
    }
}
