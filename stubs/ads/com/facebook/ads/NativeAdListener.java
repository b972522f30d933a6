package com.facebook.ads;

/** Stand-in for the Audience Network SDK class of this name: only what the app calls. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
