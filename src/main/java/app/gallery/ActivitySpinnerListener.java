/*
 * Spinner listener that copies the selected item's position into the activity's global mode.
 */
package app.gallery;

import android.view.View;
import android.widget.AdapterView;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class ActivitySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SelectedImageActivity activity;

    public ActivitySpinnerListener(SelectedImageActivity act) {
        this.activity = act;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is passed on unchanged, so mode numbers follow the spinner's item order,
        // with 0 for the first entry.
        this.activity.global.setMode(position);
    }

    /**
     * When nothing is selected, the current mode stays as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
