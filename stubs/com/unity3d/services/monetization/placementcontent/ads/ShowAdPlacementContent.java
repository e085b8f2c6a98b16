// Stand-in for Unity Ads' showable placement: there is no ad to show here.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {

    public void show(Activity activity, IShowAdListener listener) {
    }
}
