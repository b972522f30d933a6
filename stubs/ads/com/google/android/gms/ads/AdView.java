package com.google.android.gms.ads;

import android.content.Context;

import standin.AdBox;

/** Stand-in for the Google Mobile Ads SDK class of this name: only what the app calls. */
public class AdView extends AdBox {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, unlike the SDK's AdView, which sizes the banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** The banner shows its box from the start; with no listener set, a load has nobody to answer. */
    public void loadAd(AdRequest request) {
    }
}
