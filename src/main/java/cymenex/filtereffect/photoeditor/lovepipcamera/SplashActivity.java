/*
 * Splash screen that stores the display size in the shared ScreenConfig instance and sizes its
 * title text and icon against a 720 by 1280 reference screen. After 1000 ms it hands control to
 * SplashDelayRunnable.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.ScreenConfig;
import app.gallery.SplashDelayRunnable;

import com.dreamgirl.sixpackeditor.R;

public class SplashActivity extends Activity {

    /**
     * Singleton instance; the width and height written in onCreate stay on it after this activity.
     */
    public ScreenConfig display = ScreenConfig.getInstance();
    public int screenWidth, screenHeight;
    public Typeface titleTypeface;
    public TextView appNameLine1, appNameLine2, companyNameView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The size comes from the default display's metrics, measured in pixels.
        display.height = displayMetrics.heightPixels;
        display.width = displayMetrics.widthPixels;
        screenWidth = display.width;
        screenHeight = display.height;

        titleTypeface = Typeface.createFromAsset(getAssets(), "orange_juice.ttf");

        appNameLine1 = findViewById(R.id.tvAppName1);
        appNameLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(150));
        appNameLine1.setTypeface(titleTypeface);

        appNameLine2 = findViewById(R.id.tvAppName2);
        appNameLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(150));
        appNameLine2.setTypeface(titleTypeface);

        companyNameView = findViewById(R.id.tvCompanyName);
        companyNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(30));
        companyNameView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

        ((RelativeLayout.LayoutParams) appNameLine2.getLayoutParams()).bottomMargin = (screenHeight * 50) / 1280;
        ((RelativeLayout.LayoutParams) companyNameView.getLayoutParams()).bottomMargin = (screenHeight * 40) / 1280;

        RelativeLayout.LayoutParams appItemParams = (RelativeLayout.LayoutParams) findViewById(R.id.ivAppIcon).getLayoutParams();
        // The icon is square, with a side of 300/720 of the screen width; a 1080 px wide screen
        // gives 450 px.
        appItemParams.height = appItemParams.width = (screenWidth * 300) / 720;

        new Handler().postDelayed(new SplashDelayRunnable(this), 1000);
    }

    /**
     * Scales a size given for a 720 px wide screen to the actual width, truncating with integer
     * division. At 1080 px wide, scale(150) is 225 and scale(30) is 45.
     */
    public final int scale(int i) {
        return (screenWidth * i) / 720;
    }


}
