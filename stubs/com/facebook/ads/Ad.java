// Stand-in for Audience Network's ad type; there is no ad server here.
package com.facebook.ads;

public interface Ad {
}
