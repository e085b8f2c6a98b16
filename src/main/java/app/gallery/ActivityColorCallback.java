/*
 * Color-picker callback that only carries the activity; ColorPickerButtonListener casts to this
 * type to reach the activity's color button and settings.
 */
package app.gallery;

import app.gallery.colorpicker.ColorPickerDialog;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class ActivityColorCallback implements ColorPickerDialog.ColorPickerCallback {

    public final SelectedImageActivity activity;

    public ActivityColorCallback(SelectedImageActivity act) {
        this.activity = act;
    }


}
