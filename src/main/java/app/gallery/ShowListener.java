package app.gallery;

import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;

/**
 * Listener handed to a shown Unity placement; nothing follows the ad.
 */
public class ShowListener implements IShowAdListener {
}
