package com.facebook.ads;

/** Stand-in for the Audience Network SDK class of this name: only what the app calls. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
