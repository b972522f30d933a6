package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import standin.AdBox;

/** Stand-in for Google's native-ads template view: only what the app calls. */
public class TemplateView extends AdBox {

    public enum TemplateType { MEDIUM }

    public TemplateView(Context context, AttributeSet attrs, TemplateType templateType) {
        super(context);
    }

    /**
     * Empty here; the real template fills its views from the ad.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
