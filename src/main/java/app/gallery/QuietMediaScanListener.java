/*
 * Scan-completion listener that ignores the activity passed in and does nothing when a scan
 * completes, so results are dropped.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class QuietMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

	public QuietMediaScanListener(SelectedImageActivity aActivity){
	}

	@Override
	public void onScanCompleted(String aPath, Uri aUri){
	}
}
