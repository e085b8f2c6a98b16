/*
 * Robolectric tests of the photo editor, run with native graphics so that pixels and bitmaps can
 * be compared. Before each test the splash and the main screen are built, so the screen size and
 * the main screen's shared objects are in place. A 40 x 30 blue bitmap is then put in Global as
 * the picked photo, and SelectedImageActivity is built. The tests cover the sticker and frame
 * rows, the back-press rules, the text dialog with its fonts and colour wheel, changing the photo,
 * and saving or sharing the composed picture. Tiles load on the sticker adapter's loader threads
 * and are handed back through the main looper, so many steps idle it.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import app.gallery.colorpicker.*;
import sticker.StickerImageView;
import com.dreamgirl.sixpackeditor.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectedImageActivityTest {

    /**
     * The ids of the two horizontal rows; the gallery row is gallery1.
     */
    private static final int STICKERS = R.id.recycler_view_sticker, FRAMES = R.id.recycler_view_frame;
    private Global global;
    private SelectedImageActivity editor;

    /** As the app: splash, then main screen, then the picked photo in Global. */
    @Before
    public void openEditor() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        global = (Global) RuntimeEnvironment.getApplication();
        // A solid blue photo, so the centre of any saved picture has to be blue.
        global.setBitmap(solid(40, 30, Color.BLUE));
        editor = Robolectric.buildActivity(SelectedImageActivity.class).setup().get();
    }

    /** The rows' loader has non-daemon threads. */
    @After
    public void close() {
        // Destroying the loader stops its threads, which would otherwise keep running after the
        // test.
        editor.stickerAdapter.imageLoader.destroy();
    }

    @Test
    public void showsThePhoto() {
        assertSame(global.getBitmap(), bitmapOf(view(R.id.imageview_id)));
    }

    @Test
    public void stickerRowTilesEachAddADraggableSticker() throws Exception {
        // The stickers button hides the gallery row and shows only the sticker row.
        click(R.id.stickers);
        assertRows(View.GONE, View.VISIBLE, View.GONE);
        assertEquals(60, row(STICKERS).getChildCount());
        for (int i = 0; i < 60; i++) {
            ImageView tile = tile(STICKERS, i);
            // Each tile is decoded off the main thread. The loop waits up to 500 x 10 ms, five
            // seconds, idling the looper until the drawable arrives.
            for (int n = 0; n < 500 && tile.getDrawable() == null; n++) {
                Thread.sleep(10);
                idle();
            }
            // Tile i must hold the same pixels as the raw resource sticker(i+1).
            try (InputStream png = editor.getResources().openRawResource(drawable("sticker", i))) {
                assertTrue("tile " + i, bitmapOf(tile).sameAs(BitmapFactory.decodeStream(png)));
            }
        }
        ViewGroup stickers = (ViewGroup) view(R.id.frame_sticker);
        // A tile click only posts message 1 to the static handler, so the sticker appears once the
        // looper runs and not before.
        tile(STICKERS, 2).performClick();
        assertTrue(SelectedImageActivity.handler.hasMessages(1));
        assertEquals(0, stickers.getChildCount());
        idle();
        tile(STICKERS, 7).performClick();
        idle();
        // Two clicks add two stickers, kept in click order.
        assertEquals(2, stickers.getChildCount());
        assertShows(stickers.getChildAt(0), drawable("sticker", 2));
        assertShows(stickers.getChildAt(1), drawable("sticker", 7));
        assertDrags(stickers.getChildAt(1));
    }

    @Test
    public void frameRowOpensOnlyFromTheGalleryRowAndAddsFrames() {
        // While the sticker row is open the frame button does nothing; it opens the frame row only
        // from the gallery row.
        click(R.id.stickers);
        click(R.id.frame);
        assertRows(View.GONE, View.VISIBLE, View.GONE);
        editor.onBackPressed();
        click(R.id.frame);
        assertRows(View.GONE, View.GONE, View.VISIBLE);
        tile(FRAMES, 4).performClick();
        idle();
        assertEquals(1, ((ViewGroup) view(R.id.frame_sticker)).getChildCount());
        // Frame tiles use drawables named s1, s2 and so on, so tile 4 shows s5.
        assertShows(((ViewGroup) view(R.id.frame_sticker)).getChildAt(0), drawable("s", 4));
    }

    @Test
    public void backClosesARowThenExitsOnASecondPressWithin2s() {
        click(R.id.stickers);
        // Closing a row with the Back button shows no exit toast.
        button("Back").performClick();
        assertRows(View.VISIBLE, View.GONE, View.GONE);
        assertNull(ShadowToast.getTextOfLatestToast());
        editor.onBackPressed();
        // The first press on the gallery row only shows the toast.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Once the two seconds have passed, the next press counts as a first press again, so only
        // a second press straight after it finishes the editor.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void textDialogSetsTextFontAndColourOnOkOnly() {
        TextView overlay = editor.editableTextView;
        // The dialog's input must show the overlay's current text before the new text is typed.
        Dialog dialog = textDialog("", "Hello");
        Spinner fonts = dialog.findViewById(R.id.spinner_text_style);
        idle();
        // After layout the font spinner has a width, and each button is at least its minimum width
        // and fits on one line.
        assertTrue("font spinner has no width", fonts.getWidth() > 0);
        for (int id : new int[] {R.id.btn_cancel, R.id.btn_ok}) {
            Button button = dialog.findViewById(id);
            assertTrue(button.getText() + " cut", button.getWidth() >= button.getMinWidth());
            assertEquals(1, button.getLineCount());
        }
        assertEquals(19, fonts.getAdapter().getCount());
        Set<Typeface> faces = new HashSet<>();
        for (int i = 0; i < 19; i++) {
            assertEquals("SIXPACK", fontRow(fonts, i).getText().toString());
            faces.add(fontRow(fonts, i).getTypeface());
        }
        // 19 distinct Typeface objects show that every row uses its own font.
        assertEquals(19, faces.size()); // each row in its own font
        // Selecting position 4 stores mode 4 in Global, and OK reads the font from that mode.
        fonts.setSelection(4);
        idle();
        assertEquals(4, global.getMode());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", overlay.getText().toString());
        Typeface font = fontRow(fonts, 4).getTypeface();
        assertSame(font, overlay.getTypeface());
        // No colour was picked, so the overlay takes Global's colour as it starts, which is red.
        assertEquals(Color.RED, overlay.getCurrentTextColor());

        dialog = textDialog("Hello", "Bye");
        // Cancel keeps both the text and the font from the earlier OK.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", overlay.getText().toString());
        assertSame(font, overlay.getTypeface());
        assertDrags(overlay);

        // OK with nothing typed clears the overlay.
        textDialog("Hello", "").findViewById(R.id.btn_ok).performClick();
        assertEquals("", overlay.getText().toString());
    }

    @Test
    public void colourWheelOkSetsTheColourCancelDoesNot() {
        View button = textDialog("", "").findViewById(R.id.ibtn_color_text);
        int picked = Color.RED;
        // ok runs 1 then 0. The first pass touches (+100, +100) from the centre and confirms,
        // which stores the colour in Global and on the button. The second pass touches (+100, 0)
        // and cancels, and both must keep the first pick.
        for (int ok = 1; ok >= 0; ok--) {
            button.performClick();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            ColorWheelView wheel = ((ColorPickerDialog) picker).colorWheel;
            touch(wheel, wheel.getWidth() / 2 + 100, wheel.getHeight() / 2 + 100 * ok);
            assertNotEquals(picked, wheel.getColor());
            if (ok == 1) picked = wheel.getColor();
            picker.getButton(ok == 1 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(picker.isShowing());
            assertEquals(picked, global.getColor());
            assertEquals(picked, ((ColorDrawable) button.getBackground()).getColor());
        }
    }

    /** At 500 px: hue disc radius 145, value ring 170 to 220 around (250, 250). */
    @Test
    public void colourWheelMapsTouchesToHueSaturationAndValue() {
        // Built and laid out at 500 x 500 on its own, so touch points map to known radii.
        ColorWheelView wheel = new ColorWheelView(editor);
        int size = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
        wheel.measure(size, size);
        wheel.layout(0, 0, 500, 500);
        touch(wheel, 300, 250); // disc: hue = angle + 180, saturation = distance / 145
        assertEquals(Color.HSVToColor(new float[]{180, 50 / 145f, 1}), wheel.getColor());
        // 100 px straight above the centre: hue 90, saturation 100/145, value still 1.
        touch(wheel, 250, 150);
        assertEquals(Color.HSVToColor(new float[]{90, 100 / 145f, 1}), wheel.getColor());
        // (134, 134) from the centre is about 189.5 px away, inside the ring. Its angle PI/4 gives
        // 0.25 + 0.5 = 0.75, and hue and saturation stay as they were.
        touch(wheel, 384, 384); // right ring: value = angle / PI + 0.5
        int expected = Color.HSVToColor(new float[]{90, 100 / 145f, 0.75f});
        assertEquals(expected, wheel.getColor());
        touch(wheel, 60, 250); // left ring, then the gap: no change
        // 155 px from the centre lies between the disc's 145 and the ring's 170.
        touch(wheel, 405, 250);
        assertEquals(expected, wheel.getColor());
        // (0, -190) from the centre has angle -PI/2, so the value is 0 and the colour is black
        // whatever the hue.
        touch(wheel, 250, 60);
        assertEquals(Color.BLACK, wheel.getColor());
    }

    @Test
    public void changePicksAPhotoThatReplacesThePhoto() throws Exception {
        File png = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            solid(200, 100, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Change starts the same pick chooser as the main screen, with request code 222.
        button("Change").performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(222, request.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // 200 x 100 green fitted into 400 x 400 gives 400 x 200, with (200, 100) at its centre.
        // The image view must show that very bitmap.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        Bitmap now = global.getBitmap();
        assertEquals(400, now.getWidth()); // fitted into 400 x 400
        assertEquals(200, now.getHeight());
        assertEquals(Color.GREEN, now.getPixel(200, 100));
        assertSame(now, bitmapOf(view(R.id.imageview_id)));
    }

    @Test
    public void saveWritesThePictureOpensFinalImageAndCloses() {
        // Save writes into SixPack, opens FinalImage with the path and finishes the editor.
        StickerImageView sticker = addSticker();
        click(R.id.save);
        assertPicture(shadowOf(editor).getNextStartedActivity(), "SixPack", sticker);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void shareWritesThePictureOpensFinalImageAndAChooser() {
        StickerImageView sticker = addSticker();
        button("Share").performClick();
        // Started intents come back latest first, so the chooser, started after FinalImage, is
        // popped before it.
        Intent chooser = shadowOf(editor).getNextStartedActivity(); // latest first
        File png = assertPicture(shadowOf(editor).getNextStartedActivity(), "SIXPACK", sticker);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void saveAndShareTellOfAFailedWriteAndGoNoFurther() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        // A plain file named like the folder makes the write fail. Both save and share then show
        // the failure toast and go no further.
        assertTrue(new File(storage, "SixPack").createNewFile()); // a file where the folder goes
        assertTrue(new File(storage, "SIXPACK").createNewFile());
        // This clears anything started during setup, so a null below means share started nothing.
        shadowOf(editor).clearNextStartedActivities();
        click(R.id.save);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        ShadowToast.reset();
        button("Share").performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    private StickerImageView addSticker() {
        click(R.id.stickers);
        tile(STICKERS, 0).performClick();
        // The handler's post runs only when the looper is idled.
        idle();
        return (StickerImageView) ((ViewGroup) view(R.id.frame_sticker)).getChildAt(0);
    }

    /** FinalImage gets DIR/*.png: rl with the photo and the borderless sticker. */
    private File assertPicture(Intent finalImage, String dir, StickerImageView sticker) {
        assertEquals(FinalImage.class.getName(), finalImage.getComponent().getClassName());
        File png = new File(finalImage.getStringExtra("SELECTED_PHOTO"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), dir), png.getParentFile());
        // The sticker's controls are hidden before rl is drawn, so its border stays out of the
        // picture.
        assertTrue(sticker.controlItemsHidden);
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The saved height equals the rl layout's, and the sticker sits at its top-left. The
        // sticker's middle pixel must appear at the same place, and the edge pixel at x = 2 must
        // not be the white of a border.
        assertEquals(view(R.id.rl).getHeight(), saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        Bitmap own = bitmapOf(sticker);
        int y = sticker.getHeight() / 2;
        assertEquals(own.getPixel(own.getWidth() / 2, y), saved.getPixel(sticker.getWidth() / 2, y));
        assertNotEquals("border", Color.WHITE, saved.getPixel(2, y));
        return png;
    }

    private Dialog textDialog(String shown, String typed) {
        click(R.id.text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_view);
        assertEquals(shown, input.getText().toString());
        input.setText(typed);
        return dialog;
    }

    private int drawable(String prefix, int index) {
        // Drawable names count from 1, so index 0 resolves to prefix1.
        return editor.getResources().getIdentifier(prefix + (index + 1), "drawable", editor.getPackageName());
    }

    private void assertShows(View sticker, int id) {
        assertTrue(bitmapOf((StickerImageView) sticker).sameAs(((BitmapDrawable) editor.getDrawable(id)).getBitmap()));
    }

    private static void assertDrags(View view) {
        touch(view, 10, 10);
        // A press at (10, 10) followed by a move to (60, -20) must move the view by the
        // difference, (50, -30).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, -20, 0));
        assertEquals(50f, view.getTranslationX(), 0f);
        assertEquals(-30f, view.getTranslationY(), 0f);
    }

    private void assertRows(int gallery, int stickers, int frames) {
        assertEquals(gallery, view(R.id.gallery1).getVisibility());
        assertEquals(stickers, view(STICKERS).getVisibility());
        assertEquals(frames, view(FRAMES).getVisibility());
    }

    private View view(int id) {
        return editor.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private ViewGroup row(int id) {
        // A row's tiles are inside its first child.
        return (ViewGroup) ((ViewGroup) view(id)).getChildAt(0);
    }

    private ImageView tile(int rowId, int index) {
        return row(rowId).getChildAt(index).findViewById(R.id.tile_image);
    }

    private View button(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views by their shown text across the whole window and takes the first match.
        editor.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static TextView fontRow(Spinner fonts, int position) {
        // A fresh row view is asked for each position, and its textView1 shows the sample text in
        // that row's font.
        return fonts.getAdapter().getView(position, null, fonts).findViewById(R.id.textView1);
    }

    private static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private static Bitmap bitmapOf(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private static void touch(View view, float x, float y) {
        // Only a press is sent; the wheel and the drag handlers act on ACTION_DOWN.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper without moving the clock.
        shadowOf(getMainLooper()).idle();
    }
}
