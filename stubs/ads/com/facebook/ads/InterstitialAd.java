package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK class of this name: only what the app calls. */
public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /** The blank ad is displayed and dismissed at once. */
    public boolean show() {
        // Both callbacks run inside show(), before it returns; with the SDK, dismissal comes only
        // when the user closes the ad.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
