/*
 * Shows a saved photo whose file path arrives in the launching intent, and lets the user share it,
 * delete it or go back to MainActivity. onCreate turns the path into photoFile and photo_uri, and
 * the click handlers later reuse both. The four buttons share one click listener, which tells them
 * apart by comparing the clicked view with each button field. Every way out except the single-app
 * share goes through returnToMain, which starts MainActivity with a slide animation and finishes
 * this screen.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dreamgirl.sixpackeditor.R;

import app.gallery.ScreenConfig;

import java.io.File;
import java.io.IOException;

public class FinalImage extends Activity implements View.OnClickListener {
	public Bitmap bitmap = null;
	public Uri photo_uri;
	public String photo_path;
	public ImageView image_view;
	public String mimeType = "image/*";
	public File photoFile;
	public Button facebook_button, share_button, delete_button, close_button;
	public int widthScreen;
	public ScreenConfig config = ScreenConfig.getInstance();
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finalimage);
		
		widthScreen=config.width;
		int heightScreen=config.height;
		
		image_view = findViewById(R.id.ivFinalImage);
		facebook_button = findViewById(R.id.btnFacebookShare);
		facebook_button.setOnClickListener(this);		
		share_button = findViewById(R.id.btnShare);
		share_button.setOnClickListener(this);
		delete_button = findViewById(R.id.btnDelete);
		delete_button.setOnClickListener(this);
		close_button = findViewById(R.id.btnClose);
		close_button.setOnClickListener(this);
		
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)share_button.getLayoutParams();
		// The button size scales a 60-pixel design size from a 720-wide layout to the real screen
		// width, for example 1080 * 60 / 720 = 90. Multiplying before dividing keeps the integer
		// result exact for such widths.
		lp.width=lp.height=widthScreen*60/720;
		
		LinearLayout.LayoutParams lp1=(LinearLayout.LayoutParams)delete_button.getLayoutParams();
		// The chained assignment gives the left margin, height and width the same scaled value, so
		// the delete and close buttons are spaced one button-width apart.
		lp1.leftMargin=lp1.height=lp1.width=widthScreen*60/720;
		
		LinearLayout.LayoutParams lp2=(LinearLayout.LayoutParams)close_button.getLayoutParams();
		lp2.leftMargin=lp2.height=lp2.width=widthScreen*60/720;
		
			
		// get photo uri
		Bundle intent_bundle = this.getIntent().getExtras();
		photo_path = intent_bundle.getString("SELECTED_PHOTO");
		// A missing or empty path closes the screen at once, so no click handler ever runs with a
		// null photoFile.
		if (photo_path == null || photo_path.equals("")){
			finish();
			return;
		} else {
			photoFile = new File(photo_path);
			photo_uri = Uri.fromFile(photoFile);
		}
		// open photo from uri
		try {
			// If loading fails, the exception is only printed and the image view stays empty, but
			// the buttons still act on the path.
			bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
					photo_uri);
			image_view.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		MainActivity.showInterstitialAd();
	}

	@Override
	public void onClick(View v) {
		if (v == facebook_button) {
			Intent facebook_intent = new Intent(android.content.Intent.ACTION_SEND);
			facebook_intent.setType(mimeType);
			facebook_intent.putExtra(Intent.EXTRA_STREAM, photo_uri);
			// Naming the package sends the image to that one app only; if it is not installed,
			// startActivity throws ActivityNotFoundException, which is caught and shown as a
			// toast.
			facebook_intent.setPackage("com.facebook.katana");
			try {
				startActivity(facebook_intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(),
						"Facebook app is not installed", Toast.LENGTH_LONG).show();
			}
		} else if (v == share_button) {
			Intent share_intent = new Intent(android.content.Intent.ACTION_SEND);
			share_intent.setType(mimeType);
			share_intent.putExtra(Intent.EXTRA_STREAM, photo_uri);
			// The chooser lists every installed app that accepts an image sent with ACTION_SEND.
			startActivity(Intent.createChooser(share_intent, "Share to"));
		} else if (v == delete_button) {
			// If the file no longer exists, nothing is deleted and no toast appears, but the
			// screen still returns to MainActivity.
			if (photoFile.exists()) {
				boolean deleted = photoFile.delete();
				if (deleted) {					
					Intent mediaScannerIntent = new Intent();
					mediaScannerIntent.setType(mimeType);
					// The scan broadcast asks the media scanner to look at the deleted file's path
					// again, so the gallery can drop its entry.
					mediaScannerIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					mediaScannerIntent.setData(Uri.fromFile(photoFile));
					sendBroadcast(mediaScannerIntent);
					Toast.makeText(getApplicationContext(), 
							"Photo has been deleted successfully", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getApplicationContext(), 
							"Problem occure in deleting photo", Toast.LENGTH_LONG).show();
				}
			}
			returnToMain();
			finish();
		} else if (v == close_button) {
			returnToMain();
		}
	}

	public final void returnToMain() {
		Intent returnIntent = new Intent(this, MainActivity.class);
		startActivity(returnIntent);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		this.finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The default back handling finishes this screen, and returnToMain then starts
		// MainActivity anyway.
		returnToMain();
	}
}
