// Stand-in for Unity Ads' placement look-up: with no ad server, no placement is ever ready.
package com.unity3d.services.monetization.core.placementcontent;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class PlacementContents {

    public static boolean isReady(String placementId) {
        return false;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return null;
    }
}
