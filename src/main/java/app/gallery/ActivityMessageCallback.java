/*
 * Handler callback that turns a message with what 1 and a drawable id into a call that adds that
 * drawable to the activity.
 */
package app.gallery;

import android.os.Handler;
import android.os.Message;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class ActivityMessageCallback implements Handler.Callback {

    public final SelectedImageActivity activity;

    public ActivityMessageCallback(SelectedImageActivity act) {
        this.activity = act;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // msg.obj must be an Integer here; any other object type throws ClassCastException.
            int drawableId = (Integer) msg.obj;
            this.activity.add(drawableId);
        }
        // Returning false lets the Handler still run its own handleMessage after this callback.
        return false;
    }
}
