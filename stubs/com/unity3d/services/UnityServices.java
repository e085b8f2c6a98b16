// Stand-in for Unity Ads' services: the error kinds it reports.
package com.unity3d.services;

public class UnityServices {

    public enum UnityServicesError {
        INIT_SANITY_CHECK_FAIL
    }
}
