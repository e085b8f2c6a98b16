package app.gallery;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import cymenex.filtereffect.photoeditor.lovepipcamera.MainActivity;

/**
 * Banner listener: when the Audience Network banner fails, the Unity banner is tried instead.
 */
public class AdListener implements com.facebook.ads.AdListener {

    public final MainActivity activity;

    public AdListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        MainActivity.loadBannerAd(this.activity);
    }
}
