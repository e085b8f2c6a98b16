/*
 * Robolectric checks of start-up on a 360 x 640 dp xxhdpi screen, which is 1080 x 1920 px. The
 * launcher intent must open SplashActivity, which starts MainActivity and finishes itself when one
 * second has passed. The main screen sizes its tiles from the display size that the splash
 * records, so the splash has to be built first.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dreamgirl.sixpackeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStartTest {

    @Test
    public void launcherSplashOpensMainAfterOneSecond() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // At 900 ms nothing has been started and the splash is still open, so the hand-over cannot
        // come before the full second.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The further 100 ms reaches the second: MainActivity is now the next started activity and
        // the splash is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenIsSizedFromTheSplashScreenSize() {
        // Only the splash fills the screen size that MainActivity reads; with 1080 px of width the
        // camera tile comes out 600 x 150 px.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        View camera = main.findViewById(R.id.frmOpenCamera);
        assertEquals(600, camera.getWidth());
        assertEquals(150, camera.getHeight());
    }
}
