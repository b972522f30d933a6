package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK class of this name: only what the app calls. */
public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK, which initializes Audience Network.
     */
    public static void initialize(Context context) {
    }
}
