package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK class of this name: only what the app calls. */
public class InitializationStatus {
}
