package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads SDK class of this name: only what the app calls. */
public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
