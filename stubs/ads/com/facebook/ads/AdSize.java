package com.facebook.ads;

/** Stand-in for the Audience Network SDK class of this name: only what the app calls. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
