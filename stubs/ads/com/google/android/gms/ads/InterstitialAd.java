package com.google.android.gms.ads;

import android.content.Context;

import standin.AdBox;

/** Stand-in for the Google Mobile Ads SDK class of this name: only what the app calls. */
public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * May be set again any number of times here, unlike the SDK, which throws
     * IllegalStateException on a second call.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answered later: a blank ad for a non-empty unit id, a failure for an empty one. */
    public void loadAd(AdRequest request) {
        AdBox.later(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError());
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The blank ad is displayed and closed at once. */
    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
