package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK class of this name: only what the app calls. The
 * stand-in's box takes the button's colours.
 */
public class NativeAdViewAttributes {
    int buttonColor;
    int buttonTextColor;

    public NativeAdViewAttributes(Context context) {
    }

    /**
     * This and the other setters that do not store their argument ignore the colour. The SDK
     * applies that colour to the rendered view.
     */
    public NativeAdViewAttributes setBackgroundColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }
}
