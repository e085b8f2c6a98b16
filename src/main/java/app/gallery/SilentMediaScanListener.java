/*
 * Media-scan listener whose constructor keeps nothing and whose completion callback takes no
 * action on the path or URI.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class SilentMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

	public SilentMediaScanListener(SelectedImageActivity aActivity){
	}

	@Override
	public void onScanCompleted(String aPath, Uri aUri){
	}
}
