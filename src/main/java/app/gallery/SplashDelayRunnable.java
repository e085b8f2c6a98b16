package app.gallery;

import android.content.Intent;

import cymenex.filtereffect.photoeditor.lovepipcamera.MainActivity;
import cymenex.filtereffect.photoeditor.lovepipcamera.SplashActivity;

/**
 * Runs after the splash delay: opens the main screen and closes the splash.
 */
public class SplashDelayRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
