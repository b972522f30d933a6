package com.facebook.ads;

import android.content.Context;

import standin.AdBox;

/** Stand-in for the Audience Network SDK class of this name: only what the app calls. */
public class AdView extends AdBox {

    /**
     * The placement id and size are ignored here; the SDK's AdView uses them to request and size
     * its banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** The banner shows its box from the start; with no listener set, a load has nobody to answer. */
    public void loadAd() {
    }
}
