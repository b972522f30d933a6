package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.AdBox;

/** Stand-in for the Audience Network SDK class of this name: only what the app calls. */
public class NativeBannerAdView {

    public enum Type { HEIGHT_100 }

    /**
     * Ignores the ad and the type; the SDK renders that ad at this height.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type, NativeAdViewAttributes attributes) {
        return new AdBox(context, attributes.buttonColor, attributes.buttonTextColor);
    }
}
