// Stand-in for Unity Ads' placement content.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {
}
