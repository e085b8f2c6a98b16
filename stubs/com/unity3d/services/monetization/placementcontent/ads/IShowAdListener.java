// Stand-in for Unity Ads' show listener.
package com.unity3d.services.monetization.placementcontent.ads;

public interface IShowAdListener {
}
