// Stand-in for Unity Ads' properties: the banner listener.
package com.unity3d.services.ads.properties;

import com.unity3d.services.banners.IUnityBannerListener;

public class AdsProperties {

    public static IUnityBannerListener bannerListener;
}
