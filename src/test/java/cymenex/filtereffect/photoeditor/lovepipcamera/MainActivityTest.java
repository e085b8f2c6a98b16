/*
 * Robolectric tests of the main screen, run with native graphics so that decoded pixels can be
 * checked. They cover the camera and gallery flows, which must leave the scaled and turned photo
 * in Global and open SelectedImageActivity with it. They also cover the permission prompts, the
 * store and share links, and the loading of the ads and their fallbacks. open() always goes
 * through the splash, because the splash records the display size that the main screen's layout
 * reads.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.gallery.InterstitialListener;

import com.dreamgirl.sixpackeditor.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.services.ads.properties.AdsProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {

    /**
     * Both permissions in this order; a permission request must match this array exactly.
     */
    static final String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, CAMERA};

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The camera's output file. ExifInterface edits it by path, so the content: Uri handed to the
     * camera has to lead to this same file.
     */
    final File temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");

    /** Opens the main screen as the app does: from the splash, after its delay. */
    MainActivity open() {
        // The splash records the screen size. Idling one second runs its delayed hand-over, and
        // the intent it starts is the one used to build MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** An 800 x 400 picture, red on its left half and blue on its right. */
    static void writePhoto(OutputStream out, Bitmap.CompressFormat format) throws Exception {
        // The left half is red and the right half blue, so after a turn the place where red ends
        // up shows which way the picture was turned.
        Bitmap bitmap = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, 400, 400, red);
        // The stream is closed here so that the file is complete before its Exif is edited or the
        // picture is decoded.
        bitmap.compress(format, 95, out);
        out.close();
    }

    void writeCameraPhoto(OutputStream out, int orientation) throws Exception {
        writePhoto(out, Bitmap.CompressFormat.JPEG);
        // The orientation tag is written afterwards; the stored pixels stay 800 x 400 and upright,
        // so only the tag asks for a turn.
        ExifInterface exif = new ExifInterface(temp.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
    }

    Bitmap photo() {
        // The bitmap the screens share through the application; it is null until a result has been
        // handled.
        return ((Global) app).getBitmap();
    }

    void assertOpensEditorShowingPhoto(MainActivity main) {
        Intent editor = shadowOf(main).getNextStartedActivity();
        // The editor is built from the exact intent that the main screen started, and it must show
        // the same Bitmap object that Global holds.
        SelectedImageActivity shown = Robolectric.buildActivity(SelectedImageActivity.class, editor).setup().get();
        assertSame(photo(), ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.imageview_id)).getDrawable()).getBitmap());
    }

    @Test
    public void cameraPhotoIsScaledTurnedAndOpenedInTheEditor() throws Exception {
        // Granting both permissions lets the click go straight to the camera instead of asking for
        // them.
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity main = open();
        main.findViewById(R.id.frmOpenCamera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(111, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content: Uri of the app's own provider authority, so the camera app
        // writes through the content resolver and not to a raw path.
        assertEquals("content://com.dreamgirl.sixpackeditor.provider", output.getScheme() + "://" + output.getAuthority());
        shadowOf(main).clearNextStartedActivities();

        // A cancelled capture leaves Global empty and opens nothing.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(photo());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The camera app writes through the content: Uri that it was given.
        writeCameraPhoto(app.getContentResolver().openOutputStream(output), ExifInterface.ORIENTATION_ROTATE_90);
        // 800 x 400 is scaled to 400 x 200, and the 90 degree tag turns it to 200 x 400.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(200, photo().getWidth());
        assertEquals(400, photo().getHeight());
        assertOpensEditorShowingPhoto(main);
    }

    @Test
    public void exifOrientationTurnsThePhotoAfterScalingTo400Wide() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity main = open();
        // orientation, width, height, then a pixel that must be red
        int[][] cases = {
                {ExifInterface.ORIENTATION_NORMAL, 400, 200, 10, 100},
                {ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 400, 200, 10, 100},
                {ExifInterface.ORIENTATION_ROTATE_180, 400, 200, 390, 100},
                {ExifInterface.ORIENTATION_ROTATE_270, 200, 400, 100, 390},
        };
        // Each case rewrites temp.jpg and then calls onActivityResult directly with request code
        // 111 and no data, so the photo is read from the file and not from the intent. For
        // example, with ROTATE_270 the 400 x 200 scaled picture becomes 200 x 400, and its red
        // half lands at the bottom, where (100, 390) lies.
        for (int[] c : cases) {
            writeCameraPhoto(new FileOutputStream(temp), c[0]);
            main.onActivityResult(111, Activity.RESULT_OK, null);
            assertEquals(c[1], photo().getWidth());
            assertEquals(c[2], photo().getHeight());
            assertTrue(Color.red(photo().getPixel(c[3], c[4])) > 200);
            // The point mirrored through the centre must be blue. For the 180 degree case, (390,
            // 100) is red and (400-1-390, 200-1-100) = (9, 99) is blue.
            assertTrue(Color.blue(photo().getPixel(c[1] - 1 - c[3], c[2] - 1 - c[4])) > 200);
        }
    }

    /** The media store's images, each row naming its file in the DATA column. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The file that every query reports. It is set before the provider is registered.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row whose columns are the requested projection. A single-column projection such
            // as the media store's DATA column therefore gets the path.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPickIsLoadedFor400By400AndOpenedInTheEditor() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity main = open();
        // The gallery tile starts a chooser with request code 222 that wraps an ACTION_PICK for
        // any image.
        main.findViewById(R.id.frmOpenGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(222, pick.requestCode);
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());

        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        writePhoto(new FileOutputStream(picked), Bitmap.CompressFormat.PNG);
        // A file: Uri result. Loading finishes through the main looper, so it must be idled. The
        // 800 x 400 picture fitted into 400 x 400 gives 400 x 200.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(getMainLooper()).idle();
        assertEquals(400, photo().getWidth());
        assertEquals(200, photo().getHeight());
        assertOpensEditorShowingPhoto(main);

        // Second round: a content: Uri under the media store authority, which resolves through the
        // provider's DATA row to the same file. Global is cleared first, so a non-null bitmap
        // proves that the picture was loaded again.
        MediaStoreProvider.path = picked.getAbsolutePath();
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        ((Global) app).setBitmap(null);
        // Any id works here, because the provider's query ignores the Uri it is given.
        Uri media = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7);
        main.onActivityResult(222, Activity.RESULT_OK, new Intent().setData(media));
        shadowOf(getMainLooper()).idle();
        assertEquals(400, photo().getWidth());
        assertOpensEditorShowingPhoto(main);
    }

    @Test
    public void withoutPermissionsCameraAndGalleryAskForThemInstead() {
        // Without grants, each button asks for both permissions with request code 1 and starts
        // nothing. The identity check shows that every click makes a new request.
        MainActivity main = open();
        for (int button : new int[] {R.id.frmOpenCamera, R.id.frmOpenGallery}) {
            shadowOf(main).clearNextStartedActivities();
            ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
            main.findViewById(button).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertNotSame(before, request);
            assertEquals(1, request.requestCode);
            assertArrayEquals(PERMISSIONS, request.requestedPermissions);
            assertNull(shadowOf(main).getNextStartedActivityForResult());
        }
    }

    @Test
    public void deniedPermissionsAreAskedAgainOrPointToSettings() {
        MainActivity main = open();
        // When CAMERA needs a rationale, a denial asks again without a toast; when it needs none,
        // no new request is made and a toast points to the settings.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(1, PERMISSIONS, denied);
        assertNotSame(before, shadowOf(main).getLastRequestedPermission());
        assertNull(ShadowToast.getLatestToast());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        before = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(1, PERMISSIONS, denied);
        assertSame(before, shadowOf(main).getLastRequestedPermission());
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Registers a fake activity that takes ACTION_VIEW for one scheme, so links of that scheme
     * resolve while activity checks are on.
     */
    void addViewer(String name, String scheme) {
        ComponentName viewer = new ComponentName(name, name + ".View");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void rateAndPromotedAppsOpenTheStoreAppOrElseTheWebPage() {
        MainActivity main = open();
        // With activity checks on and only an https viewer, market: links cannot start, so each
        // button falls back to the web page. Once a market viewer is added, the second pass
        // expects market: links.
        shadowOf(app).checkActivities(true);
        addViewer("web.browser", "https");
        // Buttons and packages pair by index; the rate tile points to the app's own package.
        int[] buttons = {R.id.frmRateUs, R.id.tabla, R.id.speed_card, R.id.electrodrum};
        String[] apps = {app.getPackageName(), "com.examplestudio.tabla", "com.examplestudio.speedcard",
                "com.examplestudio.electrodrum"};
        for (String prefix : new String[] {"https://play.google.com/store/apps/details?id=", "market://details?id="}) {
            for (int i = 0; i < buttons.length; i++) {
                main.findViewById(buttons[i]).performClick();
                assertEquals(prefix + apps[i], shadowOf(main).getNextStartedActivity().getDataString());
            }
            addViewer("app.store", "market");
        }
    }

    @Test
    public void shareTellsThePackageAndMoreAppsOpensTheDeveloperPage() {
        MainActivity main = open();
        main.findViewById(R.id.frmShareWithFriends).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store link for this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        main.findViewById(R.id.frmmoreapp).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void adsLoadAndFallBackWhenNothingFills() {
        // The static is reset here, so a non-null value afterwards proves that the Unity banner
        // was tried during this start.
        AdsProperties.bannerListener = null;
        MainActivity main = open();
        // The Audience Network AdView is placed as the first child of the banner container.
        assertTrue(((LinearLayout) main.findViewById(R.id.banner_fb)).getChildAt(0) instanceof AdView);
        // The banner's no-fill error led to the Unity banner, which did not fill either.
        assertNotNull(AdsProperties.bannerListener);
        // bannerView stays null because the fallback banner did not fill either.
        assertNull(main.bannerView);

        InterstitialAdListener listener = MainActivity.interstitialAd.adListener;
        assertTrue(listener instanceof InterstitialListener);
        // Dismissing loads the next interstitial, and the listener on MainActivity's interstitial
        // changes to a new instance.
        listener.onInterstitialDismissed(MainActivity.interstitialAd);
        assertNotSame(listener, MainActivity.interstitialAd.adListener);

        // With nothing filled, showing either ad must return without throwing.
        MainActivity.showInterstitialAd();
        MainActivity.showAvailableAd();
    }
}
