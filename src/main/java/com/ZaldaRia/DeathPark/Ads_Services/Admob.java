/*
 * Shows Google Mobile Ads banners, interstitials and native ads behind the Ads_Services interface.
 * The ad unit ids are read once from a Config into a single shared instance. Show_Interstitial is
 * the path that keeps state: it opens a blocking progress dialog and builds an InterstitialAd
 * whose listener shows the ad as soon as it loads. If the load fails or the ad is closed, that
 * listener starts the next screen and dismisses the dialog. The dialog and the current
 * interstitial live in fields, so each interstitial call replaces the previous ones.
 */
package com.ZaldaRia.DeathPark.Ads_Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.ZaldaRia.DeathPark.web_Services.Config;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class Admob implements Ads_Services {
    private static Admob admob;
    private String BannerUnit;
    private String InterstitialUnit;
    private String NativeUnit;
    private ProgressDialog dialog;
    private InterstitialAd mInterstitialAd;

    /**
     * Only the first call reads config; later calls return the same object with its original unit
     * ids, whatever Config they pass.
     */
    public static Admob getInstance(Config config) {
        if (admob == null) {
            admob = new Admob();
            admob.BannerUnit=config.getBanner_id();
            admob.InterstitialUnit =config.getInterstitial_id();
            admob.NativeUnit =config.getNative_Id();

        }
        return admob;
    }


    @Override
    public void init(Context context) {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    @Override
    public void initDialog(Context context) {
        String[] message = {" Loading please wait...", "Page Loading...", "Please Wait...", "Loading Wait Please...."};
        // One index per message.
        int index = new Random().nextInt(message.length);
        // A new dialog replaces the field on each call, and the interstitial listeners dismiss
        // whichever dialog the field holds when they fire.
        dialog = new ProgressDialog(context);
        dialog.setMessage(message[index]);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public void Show_Banner(Activity activity, final LinearLayout llAdView) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(BannerUnit);
        adView.loadAd(new AdRequest.Builder().build());
        // The view joins the container right away, before the request finishes, so it sits in the
        // layout while the ad is still loading.
        llAdView.addView(adView);

    }

    @Override
    public void Show_Interstitial(Context context, Class mClass, Intent mIntent) {
        initDialog(context);
        // The field must be set before loadAd below, because onAdLoaded reads mInterstitialAd
        // rather than a local and shows nothing while it is null.
        mInterstitialAd = newInterstitialAd(context, mClass, mIntent);
        final AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);
    }


    @Override
    public void Show_Native_WhiteButton(Context context, final LinearLayout native_container) {
        AdLoader.Builder builder = new AdLoader.Builder(context, NativeUnit);
        AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Each loaded ad gets a fresh MEDIUM template appended to the container, so
                // repeated calls stack ads rather than replace one.
                TemplateView template = new TemplateView(context, null,TemplateView.TemplateType.MEDIUM);
               template.setNativeAd(unifiedNativeAd);
                native_container.addView(template);
            }
        }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    @Override
    public void Show_Native_BlackButton(Context context, LinearLayout native_container) {
        // Both button styles render through the same medium template here.
        Show_Native_WhiteButton(context,native_container);
    }

    @Override
    public void Show_NativeBanner_WhiteButton(Context context, LinearLayout native_container) {

    }

    @Override
    public void Show_NativeBanner_BlackButton(Context context, LinearLayout native_container) {

    }

    /**
     * Builds the ad without loading it; the caller assigns it to the field and then calls loadAd.
     * Both navigation callbacks follow the same rule: a null intent means start mClass with a
     * plain explicit intent, otherwise start the given intent as it is.
     */
    private InterstitialAd newInterstitialAd(final Context mContext, final Class mClass, final Intent MIntent) {
        InterstitialAd interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(InterstitialUnit);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load still moves the user on, so they are not left behind the
                // non-cancelable dialog when no ad arrives.
                if (MIntent == null) {
                    mContext.startActivity(new Intent(mContext, mClass));
                } else {
                    mContext.startActivity(MIntent);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAdClosed() {
                if (MIntent == null) {
                    mContext.startActivity(new Intent(mContext, mClass));
                } else {
                    mContext.startActivity(MIntent);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        });

        return interstitialAd;
    }
}
