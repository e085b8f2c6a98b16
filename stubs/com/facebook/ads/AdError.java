// Stand-in for Audience Network's load error: with no ad server, every load ends in no fill.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError("No fill");

    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
