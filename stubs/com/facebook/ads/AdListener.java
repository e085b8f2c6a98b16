// Stand-in for Audience Network's ad listener.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);
}
