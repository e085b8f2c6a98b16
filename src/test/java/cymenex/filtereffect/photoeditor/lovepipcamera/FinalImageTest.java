/*
 * Robolectric tests of FinalImage, the screen that shows a saved picture and offers share, send to
 * the Facebook app, delete and close. Before each test a 20 x 10 PNG is written to the SixPack
 * folder on external storage and the screen width is set in ScreenConfig. Each test then opens
 * FinalImage with the file's path in the SELECTED_PHOTO extra. Every exit, including delete and
 * back, is expected to start MainActivity and finish the screen, and a missing, null or empty path
 * makes the screen finish at once.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.dreamgirl.sixpackeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.gallery.ScreenConfig;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FinalImageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File photo;

    @Before
    public void writePhoto() throws Exception {
        // FinalImage sizes its buttons from this width, which the splash would otherwise fill;
        // with 1080 they come out 90 px square.
        ScreenConfig.getInstance().width = 1080;
        ScreenConfig.getInstance().height = 1920;
        File dir = new File(Environment.getExternalStorageDirectory(), "SixPack");
        dir.mkdirs();
        photo = new File(dir, "photo.png");
        // The stream is closed before the screen opens, so the PNG is complete when it is decoded.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private FinalImage open(Bundle extras) {
        // The extras are copied into the launch intent, so the helper can also open the screen
        // with a wrong or missing path.
        Intent intent = new Intent(app, FinalImage.class).putExtras(extras);
        return Robolectric.buildActivity(FinalImage.class, intent).setup().get();
    }

    private FinalImage open() {
        Bundle extras = new Bundle();
        extras.putString("SELECTED_PHOTO", photo.getPath());
        return open(extras);
    }

    private void click(FinalImage screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * The started activity is popped from the shadow's queue, so each screen can be checked only
     * once.
     */
    private void assertMainOpened(FinalImage screen) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * A send must carry the photo's own file: Uri as its stream, with the type set for any image.
     */
    private void assertSend(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void showsPhotoWithButtonsSizedFromScreenWidthAndFinishesWithoutPath() {
        FinalImage screen = open();
        assertNotNull(((ImageView) screen.findViewById(R.id.ivFinalImage)).getDrawable());
        assertFalse(screen.isFinishing());
        for (int id : new int[] {R.id.btnShare, R.id.btnDelete, R.id.btnClose}) {
            View button = screen.findViewById(id);
            assertEquals(90, button.getWidth());
            assertEquals(90, button.getHeight());
        }

        // Three bad inputs: the key is absent, the key maps to null, or the key maps to an empty
        // path. The screen must finish on each of them.
        Bundle absent = new Bundle();
        absent.putString("OTHER", "x");
        Bundle nullPath = new Bundle();
        nullPath.putString("SELECTED_PHOTO", null);
        Bundle emptyPath = new Bundle();
        emptyPath.putString("SELECTED_PHOTO", "");
        for (Bundle extras : new Bundle[] {absent, nullPath, emptyPath}) {
            assertTrue(open(extras).isFinishing());
        }
    }

    @Test
    public void shareOpensChooserAroundSendOfThePhoto() {
        FinalImage screen = open();
        click(screen, R.id.btnShare);
        // The chooser wraps the send intent, which is read back from EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSend(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void facebookSendsToTheAppOrToastsWhenItIsMissing() throws Exception {
        // With activity checks on, starting an intent that nothing resolves throws. This is how
        // the case with no app installed is reached: a toast appears, nothing is started and the
        // screen stays open.
        shadowOf(app).checkActivities(true);
        FinalImage screen = open();
        click(screen, R.id.btnFacebookShare);
        assertEquals("Facebook app is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // A share activity is registered in the package the button targets, taking ACTION_SEND of
        // any image, so the second click resolves and the send is addressed to that package.
        ComponentName katana = new ComponentName("com.facebook.katana", "com.facebook.katana.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(katana);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(katana, filter);
        click(screen, R.id.btnFacebookShare);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.facebook.katana", send.getPackage());
        assertSend(send);
    }

    @Test
    public void deleteRemovesThePhotoAndReturnsToMain() {
        FinalImage screen = open();
        click(screen, R.id.btnDelete);
        assertFalse(photo.exists());
        // Deleting tells the media scanner about the removed file through the first broadcast.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(photo), scan.getData());
        assertEquals("Photo has been deleted successfully", ShadowToast.getTextOfLatestToast());
        assertMainOpened(screen);

        // The photo is already gone, so a second delete shows no toast but still returns to the
        // main screen.
        ShadowToast.reset();
        FinalImage again = open();
        click(again, R.id.btnDelete);
        assertNull(ShadowToast.getLatestToast());
        assertMainOpened(again);
    }

    @Test
    public void closeAndBackReturnToMain() {
        FinalImage screen = open();
        click(screen, R.id.btnClose);
        assertMainOpened(screen);

        FinalImage back = open();
        // Back must act like the close button.
        back.onBackPressed();
        assertMainOpened(back);
    }
}
