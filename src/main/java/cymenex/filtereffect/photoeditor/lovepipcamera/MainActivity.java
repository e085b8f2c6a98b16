/*
 * Home screen of the photo app: it sizes its buttons and icons from the screen size held by
 * ScreenConfig, scaling a 720 by 1280 reference layout, and sends every click through onClick.
 * Picking an image works in two steps: openCamera or openGallery launches another app, and
 * onActivityResult takes the returned image and, on the camera path, stores a 400 px wide,
 * rotation-corrected bitmap in the Global application before starting SelectedImageActivity. Ads
 * come from Audience Network and Unity Monetization. Static fields (currentActivity,
 * interstitialAd, placementContent, unityAdPending, screenWidth) link the static ad helpers and
 * listeners to this instance, so onCreate must run before any of them.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import image.request.TargetRequest;
import image.request.RequestBuilder;
import image.request.Target;
import image.request.GlideUtils;
import image.request.manager.ImageLoader;

import com.dreamgirl.sixpackeditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.properties.AdsProperties;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.core.placementcontent.PlacementContents;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import app.gallery.ScreenConfig;
import app.gallery.PathResolver;
import app.gallery.ShowListener;
import app.gallery.AdListener;
import app.gallery.InterstitialListener;
import app.gallery.ImageLoadListener;
import app.gallery.SharedState;

import support.app.PermissionUtil;
import support.content.ResourceUtil;
import app.text.TextBuilder;

import java.io.File;
import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Static so scaleWidth can read it; until onCreate sets it, it is 0 and every scaled size is
     * 0.
     */
    public static int screenWidth;

    /**
     * Passed with each permission request and returned in onRequestPermissionsResult.
     */
    public int permissionRequestCode =  1;
    /**
     * Activity whose resources give the Unity placement IDs and which hosts any Unity ad shown by
     * the static helpers.
     */
    public static Activity currentActivity;

    public int screenHeight;

    public static FrameLayout loadingView;
    public LinearLayout bannerContainer;

    /**
     * Holds the Unity banner while it is loaded; loadBannerAd loads a new one only while this is
     * null.
     */
    public View bannerView;
    public AdView bannerAdView;
    /**
     * On the camera path it first points at the storage root and becomes temp.jpg if found; on the
     * gallery path it is the resolved file of the picked image.
     */
    public File imageFile;
    public FrameLayout cameraLayout;
    public FrameLayout galleryLayout;
    public FrameLayout rateLayout, moreAppLayout;
    public FrameLayout shareLayout;
    /**
     * Static so showInterstitialAd and showAvailableAd can reach it without an instance; created
     * in onCreate and destroyed in onDestroy.
     */
    public static InterstitialAd interstitialAd;

    public ImageView electrodrumView, speedCardView, tablaView;

    public ScreenConfig screenInfo = ScreenConfig.getInstance();
    public Global appGlobal;
    public Bitmap bitmap;
    /**
     * onRequestPermissionsResult reads entries 0 and 1 by position, so this order matters if the
     * array changes.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    public final IUnityMonetizationListener monetizationListener = new MonetizationListener();

    /**
     * Starts true and is set true again on every pause; the first Unity ready callback after that
     * clears it and shows an ad.
     */
    public static boolean unityAdPending = true;

    /**
     * Refreshed in showAvailableAd just before it is shown, so the value fetched in onCreate is
     * only a starting one.
     */
    public static PlacementContent placementContent;

    /**
     * Creates the shared state only when none exists yet, so a recreated activity keeps the
     * existing instance.
     */
    public MainActivity() {
        if (SharedState.instance == null) {
            SharedState.instance = new SharedState();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The window pans for the keyboard instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_main);
        // Set before the ad setup below so the static ad helpers and Unity callbacks can use this
        // activity.
        currentActivity = this;
        AudienceNetworkAds.initialize(this);
        // The application class must be Global, otherwise this cast throws.
        appGlobal = (Global) getApplication();

        // The sizes below are fractions of a 720 by 1280 design: widths scale by screenWidth/720
        // and vertical margins by screenHeight/1280.
        screenWidth = screenInfo.width;
        screenHeight = screenInfo.height;

        ((RelativeLayout.LayoutParams) findViewById(R.id.viewframe).getLayoutParams()).topMargin = (260 * screenHeight) / 1280;

        shareLayout = findViewById(R.id.frmShareWithFriends);
        shareLayout.setOnClickListener(this);

        moreAppLayout = findViewById(R.id.frmmoreapp);
        moreAppLayout.setOnClickListener(this);

        cameraLayout = findViewById(R.id.frmOpenCamera);
        cameraLayout.setOnClickListener(this);

        galleryLayout = findViewById(R.id.frmOpenGallery);
        galleryLayout.setOnClickListener(this);

        rateLayout = findViewById(R.id.frmRateUs);
        rateLayout.setOnClickListener(this);

        // Camera button is 400/720 of the screen wide and a quarter of that high; on a 1080 px
        // screen i is 600 and i2 is 150.
        int i = (screenWidth * 400) / 720;
        int i2 = (i * 100) / 400;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.cameraLayout.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i2;

        // Icon is a square 60/720 of the screen wide with a left margin half its size; at 1080 px
        // that is 90 px with a 45 px margin.
        i2 = (screenWidth * 60) / 720;
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.ivCamera).getLayoutParams();
        layoutParams2.height = i2;
        layoutParams2.width = i2;
        layoutParams2.leftMargin = (i2 * 30) / 60;

        TextView textView = findViewById(R.id.tvCamera);
        // The scaled value is applied as raw pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(44));

        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // Label starts at 120/720 of the screen width, 180 px at 1080, clear of the icon that ends
        // at 45 + 90 = 135 px.
        layoutParams3.leftMargin = (screenWidth * 120) / 720;

        i = (screenWidth * 400) / 720;
        i2 = (i * 100) / 400;

        layoutParams = (LinearLayout.LayoutParams) this.galleryLayout.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i2;
        // Gap above the gallery button is 20/1280 of the screen height, 30 px on a 1920 px tall
        // screen.
        layoutParams.topMargin = (20 * screenHeight) / 1280;

        i2 = (screenWidth * 60) / 720;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.ivGallery).getLayoutParams();
        layoutParams2.height = i2;
        layoutParams2.width = i2;
        layoutParams2.leftMargin = (i2 * 30) / 60;

        textView = findViewById(R.id.tvGallery);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(44));

        layoutParams3 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams3.leftMargin = (screenWidth * 120) / 720;

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) findViewById(R.id.vSeperator).getLayoutParams();
        // Separator thickness divides by 1280 although it scales with width; at 1080 px wide it is
        // 3 px.
        layoutParams4.height = (screenWidth * 4) / 1280;

        layoutParams4.bottomMargin = (screenHeight * 20) / 1280;
        layoutParams4.topMargin = (screenHeight * 40) / 1280;
        layoutParams4.leftMargin = (screenWidth * 100) / 720;
        layoutParams4.rightMargin = (screenWidth * 100) / 720;

        // Rate button: i is 520/720 of the width and the height is i*100/520; the width is 60% of
        // i, so at 1080 px i is 780, the height 150 and the width 468.
        i = (screenWidth * 520) / 720;
        i2 = (i * 100) / 520;
        layoutParams4 = (LinearLayout.LayoutParams) rateLayout.getLayoutParams();
        layoutParams4.width = (int) (i * 0.6d);
        layoutParams4.height = i2;
        layoutParams4.topMargin = (screenHeight * 20) / 1280;

        i = (screenWidth * 60) / 720;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.ivRateUs).getLayoutParams();
        layoutParams2.height = i;
        layoutParams2.width = i;
        layoutParams2.leftMargin = (i * 30) / 60;

        textView = findViewById(R.id.tvRateUs);
        // Smaller text than the camera and gallery labels; 35 becomes 52 px at 1080 wide.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(35));
        layoutParams3 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams3.leftMargin = (screenWidth * 120) / 720;

        i = (screenWidth * 520) / 720;
        i2 = (i * 100) / 520;
        layoutParams4 = (LinearLayout.LayoutParams) shareLayout.getLayoutParams();
        layoutParams4.width = (int) (i * 0.6d);
        layoutParams4.height = i2;
        layoutParams4.topMargin = (screenHeight * 20) / 1280;

        i = (screenWidth * 60) / 720;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.ivShare).getLayoutParams();
        layoutParams2.height = i;
        layoutParams2.width = i;
        layoutParams2.leftMargin = (i * 30) / 60;

        textView = findViewById(R.id.tvShare);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(35));
        layoutParams3 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams3.leftMargin = (screenWidth * 120) / 720;

        // More-apps button uses the same 400/720 by quarter-height size as the camera and gallery
        // buttons.
        i = (screenWidth * 400) / 720;
        i2 = (i * 100) / 400;

        layoutParams = (LinearLayout.LayoutParams) this.moreAppLayout.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i2;
        layoutParams.topMargin = (screenHeight * 20) / 1280;

        i2 = (screenWidth * 60) / 720;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.ivmoreapp).getLayoutParams();
        layoutParams2.height = i2;
        layoutParams2.width = i2;
        layoutParams2.leftMargin = (i2 * 30) / 60;

        textView = findViewById(R.id.tvmoreapp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(35));
        layoutParams3 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams3.leftMargin = (screenWidth * 120) / 720;


        speedCardView = findViewById(R.id.speed_card);
        electrodrumView = findViewById(R.id.electrodrum);
        tablaView = findViewById(R.id.tabla);
        // Static so other code can reach the loading overlay without this instance.
        loadingView = findViewById(R.id.loading);


        View moreAppHead = findViewById(R.id.moreapp);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) moreAppHead.getLayoutParams();
        // scaleWidth(30) gives 45 px at 1080 wide.
        layoutParams7.bottomMargin = scaleWidth(30);



        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) speedCardView.getLayoutParams();
        // Promo icons are squares 90/720 of the width, 135 px at 1080; the last one gets no left
        // margin.
        layoutParams5.height = layoutParams5.width = scaleWidth(90);
        layoutParams5.leftMargin = scaleWidth(30);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) electrodrumView.getLayoutParams();
        layoutParams6.height = layoutParams6.width = scaleWidth(90);
        layoutParams6.leftMargin = scaleWidth(30);

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) tablaView.getLayoutParams();
        layoutParams8.height = layoutParams8.width = scaleWidth(90);

        speedCardView.setOnClickListener(this);
        tablaView.setOnClickListener(this);
        electrodrumView.setOnClickListener(this);

        // Each view scales about its own centre between 95% and 100%.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Repeating forever and reversing each cycle, each 500 ms swing alternates in and out.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(500);

        // One animation object drives all three views, so they pulse in step.
        electrodrumView.startAnimation(scaleAnimation);
        speedCardView.startAnimation(scaleAnimation);
        tablaView.startAnimation(scaleAnimation);


        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null) {
            netInfo.isConnected();
        }
        bannerContainer=findViewById(R.id.banner_fb);
        // Banner placement ID comes from resources; the fixed 50 dp height banner is added to the
        // container before loading.
        bannerAdView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAdView);
        AdInternalSettings.addTestDevice("84d8b55e-8095-4b4d-b35c-3b37ffe510fc");
        bannerAdView.loadAd();
        // The listener is given this activity.
        bannerAdView.setAdListener(new AdListener(this));
        // The interstitial must exist before loadInterstitialAd on the last ad line, which
        // dereferences it.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intertestial));
        // Unity readiness is reported later to monetizationListener, which may show an
        // interstitial right away while unityAdPending is true.
        UnityMonetization.initialize(this,getResources().getString(R.string.unity_id),monetizationListener,false);
        placementContent = PlacementContents.getPlacementContent(getResources().getString(R.string.unity_interstitial));
        loadInterstitialAd();

        // Asks on launch only when some permission is missing; the answer arrives in
        // onRequestPermissionsResult.
        if (!hasPermissions(MainActivity.this, permissions)) {
            PermissionUtil.requestPermissions(MainActivity.this, permissions, permissionRequestCode);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The ads hold this activity, so they go with it; onCreate makes new ones.
        bannerAdView.destroy();
        interstitialAd.destroy();
        // When no camera photo was decoded, bitmap is null; the exception from recycle is caught
        // and printed so the rest of the teardown still runs.
        try {
            bitmap.recycle();
            bitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests a collection after the bitmap reference is dropped.
        System.gc();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Re-arms the automatic Unity ad for the next ready callback.
        unityAdPending = true;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        for (int i = 0; i < requestedPermissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !hasPermissions(this, permissions)) {
                if (!PermissionUtil.shouldShowRationale(this, permissions[0])
                        && !PermissionUtil.shouldShowRationale(this, permissions[1])) {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                } else {
                    PermissionUtil.requestPermissions(this, permissions, permissionRequestCode);
                }
            }
        }
    }


    /**
     * Needs onCreate to have created interstitialAd first; the listener is attached after the load
     * call.
     */
    public static void loadInterstitialAd(){
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialListener());
    }

    /**
     * Picks an ad: a loaded, valid interstitial is shown; a loaded but invalidated one makes way
     * for the Unity ad if ready and is then reloaded; if nothing is loaded, only a ready Unity ad
     * is shown. Any exception is printed so the caller carries on.
     */
    public static void showInterstitialAd(){
        try {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                if (interstitialAd.isAdInvalidated()) {
                    if(PlacementContents.isReady(currentActivity.getResources().getString(R.string.unity_interstitial))){
                        showAvailableAd();
                    }
                    loadInterstitialAd();
                } else {
                    interstitialAd.show();
                }
            } else {
                if(PlacementContents.isReady(currentActivity.getResources().getString(R.string.unity_interstitial))){
                    showAvailableAd();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Prefers the Unity ad when its placement is ready and falls back to the loaded interstitial;
     * the placement content is cast to the show-ad type before showing.
     */
    public static void showAvailableAd(){
        if(PlacementContents.isReady(currentActivity.getResources().getString(R.string.unity_interstitial))){
            placementContent = PlacementContents.getPlacementContent(currentActivity.getResources().getString(R.string.unity_interstitial));
            ((ShowAdPlacementContent)placementContent).show(currentActivity,new ShowListener());
        }else{
            if(interstitialAd.isAdLoaded()){interstitialAd.show();}
        }
    }

    /**
     * The listener is installed globally through AdsProperties and bound to this activity, so a
     * loaded banner lands in its container.
     */
    public static void loadBannerAd(MainActivity activity){
        if(activity.bannerView==null){
            AdsProperties.bannerListener = activity.new BannerListener();
            UnityBanners.loadBanner(activity, activity.getResources().getString(R.string.unity_banner));
        }
    }

    /**
     * Returns true below Android M, or when context or permissions is null; otherwise true only if
     * every listed permission is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ResourceUtil.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Multiplies before dividing so integer truncation happens once; 44 at 1080 px wide gives 66.
     */
    public static int scaleWidth(int originalWidth){
        return (originalWidth * screenWidth) / 720;
    }



    /**
     * Missing permissions make this only request them, so the user must tap again after granting.
     */
    public void openCamera() {
        if (!hasPermissions(MainActivity.this, permissions)) {
            PermissionUtil.requestPermissions(MainActivity.this, permissions, permissionRequestCode);
        }else{
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Photo target is temp.jpg in the external storage root; onActivityResult looks for
            // that same name.
            File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");

            try {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    Uri.fromFile(file);
                }
                // The file is exposed through a FileProvider whose authority is the package name
                // plus ".provider", and "output" is the extra the camera writes the full image to.
                Uri fileUri = FileProvider.getUriForFile(
                        MainActivity.this,
                        MainActivity.this.getApplicationContext().getPackageName() + ".provider",
                        file);
                intent.putExtra("output", fileUri);
                // Request code 111 selects the camera branch in onActivityResult.
                startActivityForResult(intent, 111);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    public void openGallery() {
        if (!hasPermissions(MainActivity.this, permissions)) {
            PermissionUtil.requestPermissions(MainActivity.this, permissions, permissionRequestCode);
        }else{

            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Request code 222 selects the gallery branch in onActivityResult.
            startActivityForResult(
                    Intent.createChooser(intent, "Select File"), 222);
        }

    }

    public void rateApp() {
        String packageName = getPackageName();
        try {
            // The store app is tried first through the market scheme; the web page opens when no
            // app handles it.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void shareApp() {
        // The share text ends with this app's store link built from its package name.
        String shareText = TextBuilder.of("Hey,I'm using this Six Pack Maker and it's awesome.Just Install this app from PlayStore : https://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        startActivity(Intent.createChooser(intent, "Share via..."));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Cancelled or failed picks fall through and do nothing.
        if (resultCode == RESULT_OK) {
            Intent paintActivityIntent = new Intent(this, SelectedImageActivity.class);
            if (requestCode == 111) {
                imageFile = new File(Environment.getExternalStorageDirectory().toString());
                // Scans the storage root for temp.jpg; if it is not found, imageFile stays the
                // directory, decoding yields no bitmap and the catch below returns.
                File[] listFiles = imageFile.listFiles();
                int length = listFiles.length;
                // Stays 0 for normal orientation and any EXIF value other than the three
                // rotations.
                int rotation = 0;
                int i = 0;
                while (i < length) {
                    File file = listFiles[i];
                    if (file.getName().equals("temp.jpg")) {
                        imageFile = file;
                        break;
                    } else {
                        i++;
                    }
                }
                double height;
                double width1;
                try {
                    try {
                        int orientation = new ExifInterface(imageFile.getAbsolutePath()).getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);

                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotation = 90;

                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotation = 180;

                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotation = 270;

                                break;

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    height = bitmap.getHeight();
                    width1 = bitmap.getWidth();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Scales to 400 px wide keeping the aspect ratio: a 3000 by 4000 photo gives d of
                // about 0.133 and a height of 533.
                double d = 400 / width1;
                try {
                    bitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            400,
                            (int) (height * d),
                            true
                    );
                    Matrix matrix = new Matrix();
                    // Rotating after scaling turns the 400 by 533 bitmap into 533 by 400 for a 90
                    // degree photo.
                    matrix.postRotate(rotation);
                    appGlobal.setBitmap(Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            matrix,
                            true
                    ));
                    // The editor reads the image from the Global application, so it must be stored
                    // before this starts.
                    startActivity(paintActivityIntent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (requestCode == 222) {

                // The gallery image is resolved to a file and loaded asynchronously;
                // ImageLoadListener gets a 400 by 400 size and the editor intent.
                Uri uri = intent.getData();
                try {
                    imageFile = PathResolver.getPath(this, uri);
                    RequestBuilder requestBuilder = ImageLoader.from(this).load(imageFile);
                    GlideUtils.Binding binding = requestBuilder.binding;
                    Target targetRequest = new TargetRequest<>(requestBuilder, requestBuilder.target, requestBuilder.callback, binding);
                    GlideUtils.prepare(binding.owner);
                    targetRequest.into(new ImageLoadListener(this, 400, 400, paintActivityIntent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == shareLayout) {
            shareApp();
        } else if (view == cameraLayout) {
            openCamera();
        } else if (view == galleryLayout) {
            openGallery();
        } else if (view == rateLayout) {
            rateApp();
        } else if (view == moreAppLayout) {
            // The ad is requested first and the developer page is opened right after it.
            showInterstitialAd();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            startActivity(intent);
        }
        else if (view == tablaView) {
            try {
                // Each promo icon opens its app's store page, falling back to the web page like
                // rateApp.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.tabla")));
            } catch (ActivityNotFoundException unused) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.tabla")));
            }
        }
        else if (view == speedCardView) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.speedcard")));
            } catch (ActivityNotFoundException unused) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.speedcard")));
            }
        }
        else if (view == electrodrumView) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.electrodrum")));
            } catch (ActivityNotFoundException unused) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.electrodrum")));
            }
        }
    }

    /**
     * Puts the Unity banner in the same container as the Audience Network banner; clearing
     * bannerView on unload lets loadBannerAd load again.
     */
    private class BannerListener implements IUnityBannerListener {
        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            bannerView = view;
            bannerContainer.addView(bannerView);
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            bannerView = null;
        }

        @Override
        public void onUnityBannerClick(String placementId) {
            // Optional
        }

        @Override
        public void onUnityBannerHide(String placementId) {
            // Optional
        }

        @Override
        public void onUnityBannerShow(String placementId) {
            // Optional
        }

        @Override
        public void onUnityBannerError(String message) {
            // Optional
        }
    }

    /**
     * Shows at most one Unity ad per pause cycle: the flag is cleared before showing, and only
     * onPause sets it again.
     */
    private class MonetizationListener implements IUnityMonetizationListener {


        @Override
        public void onPlacementContentReady(String placementId, PlacementContent pc) {
            System.out.println("UNITY  onPlacementContentReady Initialized");
            if(unityAdPending){
                unityAdPending = false;
                System.out.println("UNITY SHOW 0 ");
                if(PlacementContents.isReady(getResources().getString(R.string.unity_interstitial))){
                    System.out.println("UNITY SHOW 1 ");
                    showAvailableAd();
                }
            }
        }

        @Override
        public void onPlacementContentStateChange(String placementId, PlacementContent pc, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {
            // Optional: Called when the state of a placements content changes.
        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {
            // Optional: Called when the SDK encounters an error.
        }
    }
}
