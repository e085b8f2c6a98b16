package app.gallery;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import cymenex.filtereffect.photoeditor.lovepipcamera.MainActivity;

/**
 * Loads the next interstitial once a shown one is dismissed.
 */
public class InterstitialListener implements InterstitialAdListener {

    @Override
    public void onInterstitialDismissed(Ad ad) {
        MainActivity.loadInterstitialAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
