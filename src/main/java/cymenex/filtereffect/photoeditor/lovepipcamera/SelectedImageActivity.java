/*
 * Runs the photo editor screen. It shows the photo held by the application's Global object, lets
 * the user add stickers, frames and draggable text over it, and renders the composed layout to a
 * PNG. onCreate wires the views, sizes them with MainActivity.scaleWidth, and fills the sticker
 * and frame lists with drawable ids looked up by name. showSticker and selectframe hide the
 * gallery bar and show a horizontal list of stickers or frames, and the back button restores the
 * bar. inGallery records which bar is visible and decides what onBackPressed does. save and share
 * draw the layout R.id.rl into a bitmap, write it to external storage, scan it, and open
 * FinalImage with its path.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ActivityClickListener;
import app.gallery.ActivityColorCallback;
import app.gallery.ActivityMessageCallback;
import app.gallery.ActivityRefreshRunnable;
import app.gallery.ActivityReloadRunnable;
import app.gallery.ActivitySpinnerListener;
import app.gallery.DialogDismissListener;
import app.gallery.EditableTextView;
import app.gallery.HideAnimationListener;
import app.gallery.ImageLoadListener;
import app.gallery.ImageListAdapter;
import app.gallery.OkClickListener;
import app.gallery.PathResolver;
import app.gallery.QuietMediaScanListener;
import app.gallery.ScreenConfig;
import app.gallery.SharedState;
import app.gallery.ShowAnimationListener;
import app.gallery.SilentMediaScanListener;
import app.gallery.StickerItem;
import app.gallery.colorpicker.ColorPickerDialog;

import sticker.StickerImageView;

import image.request.GlideUtils;
import image.request.RequestBuilder;
import image.request.Target;
import image.request.TargetRequest;
import image.request.manager.ImageLoader;

import support.content.ResourceUtil;

import touch.DragTouchListener;

import com.dreamgirl.sixpackeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class SelectedImageActivity extends Activity {
    public ImageView stickersImage, textImageView, frameImage;
    public ImageView frameImageView;
    public ImageView movImageView;
    public Button saveButton;
    public LinearLayout galleryLayout;
    public FrameLayout stickerLayout, textLayout;
    public ImageView imageViewId;
    public Global global;
    public ImageButton colorButton;
    public Spinner fontSpinner;
    public EditableTextView editableTextView;
    public EditText editText;
    public TranslateAnimation hideAnimation, showAnimation;

    public RecyclerView stickerRecycler, frameRecycler;

    /**
     * True while the gallery bar is shown. showSticker and selectframe set it to false, and
     * onBackPressed sets it back to true.
     */
    public boolean inGallery = true;

    public List<StickerItem> stickerList = new ArrayList<>();

    public List<StickerItem> frameList = new ArrayList<>();

    public ImageListAdapter stickerAdapter, frameAdapter;
    /**
     * Set by the first back press in gallery mode, so that a second press while it is still true
     * exits. setBackPressedOnce lets other classes write it.
     */
    public boolean backPressedOnce = false;
    /**
     * Static and replaced in every onCreate, so it always refers to the handler built by the most
     * recently created activity.
     */
    public static Handler handler;
    /**
     * Used only as loop temporaries in onCreate, so after onCreate they hold the last items added.
     */
    public StickerItem stickerItem, frameItem;

    /**
     * Asset file names. The spinner position indexes this array directly in getCustomView, so
     * spinner rows follow this order.
     */
    public String[] fontFiles = {"android_7.ttf", "daydreamer.ttf", "DroidSerif_Bold.ttf", "DroidSerif_BoldItalic.ttf",
            "DroidSerif_Italic.ttf", "DroidSerif_Regular.ttf",
            "FUZZXL__.TTF", "NeonDisco.ttf", "Vtks_Vinte_e_Cinco.ttf", "1.ttf",
            "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf", "CHLORINR.TTF",
            "orange_juice.ttf"};

    /**
     * Sixty slots, filled in onCreate with the ids of drawables named sticker1 to sticker60.
     * getIdentifier returns 0 for a name that does not exist, so a missing drawable still produces
     * an item, with id 0.
     */
    public int[] stickerIds = new int[60];
    /**
     * Filled the same way from drawables named s1 to s60.
     */
    public int[] frameIds = new int[60];

    public SelectedImageActivity() {
        // Make sure the shared singletons exist before the activity is used.
        if (SharedState.instance == null) {
            SharedState.instance = new SharedState();
        }
        // The returned instance is discarded; only the call itself happens here.
        ScreenConfig.getInstance();
    }

    /**
     * Forwards to onReady, whose body is empty, so the call has no visible effect.
     */
    public static void notifyReady(SelectedImageActivity activity) {
        activity.onReady();
    }

    public static void notifyLoadFinished(SelectedImageActivity activity) {
        activity.onLoadFinished();
    }

    @Override
    public void onBackPressed() {
        // When a sticker or frame list is showing, back does not leave the screen. It slides the
        // gallery bar in, hides both lists and returns to gallery mode.
        if (!inGallery) {
            showGallery();
            frameRecycler.setVisibility(View.GONE);
            stickerRecycler.setVisibility(View.GONE);
            galleryLayout.setVisibility(View.VISIBLE);
            inGallery = true;
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // new Handler() here binds to the main thread, because onBackPressed runs there, and
            // ActivityReloadRunnable runs 2000 ms later.
            new Handler().postDelayed(new ActivityReloadRunnable(this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_selected_image);
        MainActivity.showInterstitialAd();
        editableTextView = new EditableTextView(this.getApplicationContext());
        // The cast throws ClassCastException unless the application object is a Global.
        global = (Global) getApplication();
        galleryLayout = findViewById(R.id.gallery1);
        galleryLayout.setVisibility(View.VISIBLE);
        stickerLayout = findViewById(R.id.frame_sticker);
        textLayout = findViewById(R.id.frame_text);
        saveButton = findViewById(R.id.save);
        imageViewId = findViewById(R.id.imageview_id);
        movImageView = findViewById(R.id.iv_mov);
        frameImageView = findViewById(R.id.mFrameIv);
        textImageView = findViewById(R.id.text);
        frameImage = findViewById(R.id.frame);
        stickersImage = findViewById(R.id.stickers);

        textImageView.setPadding(MainActivity.scaleWidth(10), MainActivity.scaleWidth(10), MainActivity.scaleWidth(10), MainActivity.scaleWidth(10));
        frameImage.setPadding(MainActivity.scaleWidth(10), MainActivity.scaleWidth(10), MainActivity.scaleWidth(10), MainActivity.scaleWidth(10));
        stickersImage.setPadding(MainActivity.scaleWidth(10), MainActivity.scaleWidth(10), MainActivity.scaleWidth(10), MainActivity.scaleWidth(10));

        // The photo comes from Global; onDestroy later recycles this same bitmap.
        imageViewId.setImageBitmap(global.getBitmap());
        new Handler().postDelayed(new ActivityRefreshRunnable(this), 600);
        ((RelativeLayout.LayoutParams) galleryLayout.getLayoutParams()).height = MainActivity.scaleWidth(120);

        RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) saveButton.getLayoutParams();
        buttonLayoutParams.height = MainActivity.scaleWidth(90);
        buttonLayoutParams.width = MainActivity.scaleWidth(150);

        textLayout.addView(editableTextView);

        // Both animations are identical: a 300 ms slide from scaleWidth(100) px below the view's
        // place up to it, not kept after the end. They differ only in the listener attached below.
        showAnimation = new TranslateAnimation(0.0f, 0.0f, MainActivity.scaleWidth(100), 0.0f);
        showAnimation.setFillAfter(false);
        showAnimation.setDuration(300);

        hideAnimation = new TranslateAnimation(0.0f, 0.0f, MainActivity.scaleWidth(100), 0.0f);
        hideAnimation.setFillAfter(false);
        hideAnimation.setDuration(300);

        hideAnimation.setAnimationListener(new HideAnimationListener(this));
        showAnimation.setAnimationListener(new ShowAnimationListener(this));

        handler = new Handler(new ActivityMessageCallback(this));

        stickerRecycler = findViewById(R.id.recycler_view_sticker);

        frameRecycler = findViewById(R.id.recycler_view_frame);

        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two lists.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        stickerRecycler.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        frameRecycler.setLayoutManager(layoutManager2);

        frameRecycler.getLayoutParams().height = MainActivity.scaleWidth(125);
        stickerRecycler.getLayoutParams().height = MainActivity.scaleWidth(125);

        // The adapters wrap the lists while they are still empty. The loops below fill them before
        // setAdapter runs, so no change notification is needed.
        stickerAdapter = new ImageListAdapter(stickerList);

        frameAdapter = new ImageListAdapter(frameList);

        frameRecycler.setVisibility(View.GONE);

        stickerRecycler.setVisibility(View.GONE);

        for (int i = 0; i < stickerIds.length; i++) {

            // For i = 0 the name is sticker1, and for i = 59 it is sticker60.
            stickerIds[i] = getResources().getIdentifier("sticker" + (i + 1), "drawable", getPackageName());

            stickerItem = new StickerItem(stickerIds[i]);

            stickerList.add(stickerItem);

            System.out.println("sticker" + (i + 1));
        }

        for (int i = 0; i < frameIds.length; i++) {

            // Frames use the names s1 to s60.
            frameIds[i] = getResources().getIdentifier("s" + (i + 1), "drawable", getPackageName());

            frameItem = new StickerItem(frameIds[i]);

            frameList.add(frameItem);

        }

        stickerRecycler.setAdapter(stickerAdapter);
        frameRecycler.setAdapter(frameAdapter);
    }

    @Override
    public void onDestroy() {
        try {
            // If Global holds no bitmap, this call throws. The exception is caught, so the three
            // views below are then not cleared.
            global.getBitmap().recycle();
            global.setBitmap(null);
            imageViewId.setImageBitmap(null);
            frameImageView.setImageBitmap(null);
            movImageView.setImageBitmap(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();

        super.onDestroy();
    }

    public final void onReady() {
    }

    public final void onLoadFinished() {
    }

    public void addText(View view) {
        // Each call builds a new dialog and reassigns editText, fontSpinner and colorButton, so
        // the listeners read the widgets of the latest dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.text_custom_dialog);
        // Not cancelable, so the dialog closes only through its Cancel and OK buttons.
        dialog.setCancelable(false);
        editText = dialog.findViewById(R.id.et_view);
        // The field starts with the current overlay text, trimmed.
        editText.setText("" + editableTextView.getText().toString().trim());
        dialog.setTitle("Text Appearance");
        dialog.show();
        fontSpinner = dialog.findViewById(R.id.spinner_text_style);
        colorButton = dialog.findViewById(R.id.ibtn_color_text);
        SpinnerFontAdapter adapter = new SpinnerFontAdapter(this, R.layout.spinner_row, fontFiles);
        fontSpinner.setAdapter(adapter);
        fontSpinner.setOnItemSelectedListener(new ActivitySpinnerListener(this));
        // The button shows the color currently stored in Global.
        colorButton.setBackgroundColor(global.getColor());
        colorButton.setOnClickListener(new ActivityClickListener(this));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new OkClickListener(this, dialog));

        editableTextView.setTextSize(58);
        // The drag listener is installed again on every call, replacing the previous one.
        editableTextView.setOnTouchListener(new DragTouchListener());
    }

    /**
     * Each call adds a new child to stickerLayout. save casts every child to StickerImageView, so only those
     * may be added here.
     */
    public void add(Integer id) {

        StickerImageView stickerImageView = new StickerImageView(this);

        stickerLayout.addView(stickerImageView);

        stickerImageView.setImageDrawable(ResourceUtil.getDrawable(this, id));
    }

    public void showSticker(View view) {
        // Unlike selectframe, this has no inGallery check, so it also switches directly from the
        // frame list to the sticker list.
        frameRecycler.setVisibility(View.GONE);

        stickerRecycler.setVisibility(View.VISIBLE);

        galleryLayout.setVisibility(View.GONE);

        inGallery = false;

        hideGallery(stickerRecycler);
        int MIN = 0;
        int MAX = 1;
        int rndBannerFlag;
        Random random = new Random();
        // With MIN 0 and MAX 1 this is nextInt(2), giving 0 or 1. Only 1 shows the ad, so about
        // half the calls do.
        rndBannerFlag = MIN + random.nextInt(MAX - MIN + 1);
        if (rndBannerFlag % 2 == 1) {

            MainActivity.showInterstitialAd();
        }
    }

    public void selectframe(View view) {

        // Acts only from gallery mode. While the sticker list is open, tapping frames does
        // nothing.
        if (inGallery) {
            inGallery = false;
            stickerRecycler.setVisibility(View.GONE);
            frameRecycler.setVisibility(View.VISIBLE);

            galleryLayout.setVisibility(View.GONE);
            hideGallery(frameRecycler);
            int MIN = 0;
            int MAX = 1;
            int rndBannerFlag;
            Random random = new Random();
            rndBannerFlag = MIN + random.nextInt(MAX - MIN + 1);
            if (rndBannerFlag % 2 == 1) {

                MainActivity.showInterstitialAd();
            }
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    public void change(View view) {
        openImagePicker();
    }


    /**
     * Hides the gallery bar and slides the given list in, using showAnimation.
     */
    public void hideGallery(View view) {
        galleryLayout.setVisibility(View.GONE);
        view.startAnimation(showAnimation);
    }

    /**
     * Slides the gallery bar in, using hideAnimation, which moves the same way as showAnimation.
     */
    public void showGallery() {
        galleryLayout.startAnimation(hideAnimation);
        galleryLayout.setVisibility(View.VISIBLE);
    }


    public void openImagePicker() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhoto.setType("image/*");
        // Request code 222 is the one onActivityResult checks for.
        startActivityForResult(Intent.createChooser(pickPhoto, "Select File"), 222);
    }


    /**
     * The picked photo (request 222) replaces the editor's photo, loaded as the main screen loads
     * a picked photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes and cancelled picks are ignored.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            try {
                RequestBuilder requestBuilder = ImageLoader.from(this).load(PathResolver.getPath(this, intent.getData()));
                GlideUtils.prepare(requestBuilder.binding.owner);
                Target targetRequest = new TargetRequest<>(requestBuilder, requestBuilder.target, requestBuilder.callback, requestBuilder.binding);
                // The listener gets 400 by 400 as its arguments. The override places the loaded
                // bitmap in the main image view after the base handling.
                targetRequest.into(new ImageLoadListener(this, 400, 400, null) {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        super.onResourceReady(bitmap);
                        imageViewId.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showColorPicker() {
        // The picker opens on the color stored in Global and reports the chosen color to
        // ActivityColorCallback.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(SelectedImageActivity.this, global.getColor(), new ActivityColorCallback(this));
        colorPickerDialog.show();
    }

    public void save(View view) {
        // Hides each sticker's control handles so that they do not appear in the rendered image.
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            ((StickerImageView) stickerLayout.getChildAt(i)).setControlItemsHidden(true);
        }
        Calendar now = Calendar.getInstance();
        RelativeLayout layout = findViewById(R.id.rl);
        // The bitmap takes the layout's current size. createBitmap throws if the layout has not
        // been measured and its width or height is 0.
        Bitmap b = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        layout.draw(c);
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/SixPack/");
        // The result of mkdirs is ignored, so a folder that already exists does not matter.
        dir.mkdirs();
        // The name is SixPack followed by the current time in milliseconds and .png, so saves made
        // at different milliseconds do not overwrite each other.
        String fileName = String.format("SixPack" + now.getTimeInMillis() + ".png");
        File outFile = new File(dir, fileName);
        // A failed write is told to the user, and the editor stays open.
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            // PNG is lossless, so the quality value 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{outFile.getPath()}, null, new SilentMediaScanListener(this));
        Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT).show();
        // Rebuilds the same path as outFile.getPath() from its folder and file name.
        String mPath = outFile.getParent() + "/" + fileName;
        Log.d("File Path => ", "" + mPath);

        Bundle bundle = new Bundle();
        // FinalImage receives the saved file's path under the key SELECTED_PHOTO.
        bundle.putString("SELECTED_PHOTO", mPath);
        Intent intent = new Intent(this, FinalImage.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // Stops any running animations on the toolbar icons before the activity finishes.
        if (textImageView.getAnimation() != null) {
            textImageView.clearAnimation();
        }
        if (frameImage.getAnimation() != null) {
            frameImage.clearAnimation();
        }
        finish();
    }

    /**
     * Works like save but writes to a SIXPACK folder with a SIXPACK file-name prefix. It also
     * opens a share chooser and does not finish, so the editor stays in the back stack.
     */
    public void share(View view) {
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            ((StickerImageView) stickerLayout.getChildAt(i)).setControlItemsHidden(true);
        }
        Calendar now = Calendar.getInstance();
        RelativeLayout layout = findViewById(R.id.rl);
        Bitmap b = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        layout.draw(c);
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/SIXPACK/");
        dir.mkdirs();
        String fileName = String.format("SIXPACK" + now.getTimeInMillis() + ".png");
        File outFile = new File(dir, fileName);
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            b.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{outFile.getPath()}, null, new QuietMediaScanListener(this));
        Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT).show();
        String mPath = outFile.getParent() + "/" + fileName;

        Log.d("File Path => ", "" + mPath);

        Bundle bundle = new Bundle();
        bundle.putString("SELECTED_PHOTO", mPath);
        Intent intent = new Intent(this, FinalImage.class);
        intent.putExtras(bundle);
        startActivity(intent);

        // The chooser starts after FinalImage, so it appears on top of it.
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.fromFile(outFile);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share image using"));
    }

    /**
     * Shows every font in its own face. Closed and dropdown rows both go through getCustomView.
     */
    public class SpinnerFontAdapter extends ArrayAdapter<String> {
        public SpinnerFontAdapter(Context context, int textViewResourceId,
                                  String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Inflates a new row and loads the typeface from assets on every call, without reusing
         * convertView. Each row shows the same sample text in the font at this position.
         */
        public View getCustomView(final int position, View convertView,
                                  ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.spinner_row, parent, false);
            TextView main_text = mySpinner
                    .findViewById(R.id.textView1);
            main_text.setText("SIXPACK");
            Typeface myTypeface = Typeface.createFromAsset(getAssets(),
                    fontFiles[position]);
            main_text.setTypeface(myTypeface);
            return mySpinner;
        }
    }

    /**
     * Stores the flag and returns it, so the call can be used inside an expression.
     */
    public static boolean setBackPressedOnce(SelectedImageActivity activity, boolean pressed) {
        activity.backPressedOnce = pressed;
        return pressed;
    }
}
