// Stand-in for Unity Ads' banners: with no ad server, each load reports an error to the banner
// listener through the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.ads.properties.AdsProperties;

public class UnityBanners {

    public static void loadBanner(Activity activity, String placementId) {
        IUnityBannerListener listener = AdsProperties.bannerListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityBannerError("No fill for " + placementId));
    }
}
