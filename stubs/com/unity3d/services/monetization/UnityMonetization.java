// Stand-in for Unity Ads' monetization: with no ad server, start-up reports an error to the
// listener through the main looper, and no placement ever fills.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.UnityServices;

public class UnityMonetization {

    public enum PlacementContentState {
        NO_FILL
    }

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityServicesError(
                UnityServices.UnityServicesError.INIT_SANITY_CHECK_FAIL, "No ad server for game " + gameId));
    }
}
