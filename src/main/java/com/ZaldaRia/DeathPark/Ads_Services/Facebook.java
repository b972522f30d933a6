/*
 * Implements the Ads_Services contract on the Audience Network SDK, with unit ids copied once from
 * a Config into a single shared instance. Banner views are added straight into the caller's
 * LinearLayout, while native ones are rendered only inside onAdLoaded, using a white or black
 * colour scheme. Interstitials follow a fixed order: initDialog shows a non-cancelable progress
 * dialog, then a new InterstitialAd is loaded with an FBInterstitialAdListener. That listener
 * shows the ad once it loads, and on dismissal or error it dismisses the dialog and starts the
 * next screen. The current ad objects and the dialog are fields, so each call replaces the
 * previous ones and the callbacks read those fields.
 */
package com.ZaldaRia.DeathPark.Ads_Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.ZaldaRia.DeathPark.web_Services.Config;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.Random;

public class Facebook implements Ads_Services {

    /**
     * Shared instance, set only once by getInstance.
     */
    private static Facebook facebook;
    private AdView FBadView;
    private com.google.android.gms.ads.AdView Goadview;
    /**
     * Read by FBInterstitialAdListener.onAdLoaded, so it must hold the ad being loaded when that
     * callback fires.
     */
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    /**
     * Created by initDialog and dismissed by the interstitial listener; it stays null until the
     * first initDialog call, which is why the listener checks for null.
     */
    private ProgressDialog dialog;
    private NativeBannerAd nativeBannerAd;

    /**
     * Filled from Config by getInstance; a banner, interstitial, native or native banner request
     * uses the matching field as its placement id.
     */
    private String BannerUnit;
    private String Interstitial_Unit;
    private String Native_Unit;
    private String NativeBanner_Unit;

    public Facebook() {

        BannerUnit = "";
        Interstitial_Unit = "";
        Native_Unit = "";
        NativeBanner_Unit = "";
    }

    /**
     * Only the first call reads config, including the native banner id; later calls return the
     * same instance with the original ids.
     */
    public static Facebook getInstance(Config config) {

        if (facebook == null) {
            facebook = new Facebook();
            facebook.BannerUnit = config.getBanner_id();
            facebook.Interstitial_Unit = config.getInterstitial_id();
            facebook.Native_Unit = config.getNative_Id();
            facebook.NativeBanner_Unit = config.getNativeBanner_id();
        }
        return facebook;
    }

    @Override
    public void init(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    @Override
    public void initDialog(Context context) {
        // The random index from 0 to 3 picks one of the four messages, so the wording can change
        // between calls.
        String[] message = {" Loading please wait...", "Page loading...", "Please Wait...", "Loading wait please...."};
        // One index per message.
        int index = new Random().nextInt(message.length);
        dialog = new ProgressDialog(context);
        dialog.setMessage(message[index]);
        // Back presses and outside touches cannot close it; only the interstitial listener
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public void Show_Banner(Activity activity, LinearLayout llAdView) {
        FBadView = new AdView(activity, BannerUnit, AdSize.BANNER_HEIGHT_50);
        // The view is added before loadAd, so it sits in the layout while the request runs.
        llAdView.addView(FBadView);
        FBadView.loadAd();
    }

    @Override
    public void Show_Interstitial(Context context, Class MClass, Intent MIntent) {
        // The dialog comes first so it covers the screen while the ad loads, and so the listener
        // has a dialog to dismiss.
        initDialog(context);

        // The field is replaced before loading because the listener's onAdLoaded shows whatever
        // interstitialAd holds at that moment.
        interstitialAd = new InterstitialAd(context, Interstitial_Unit);

        // The listener keeps the target class and intent so it can navigate after the ad closes or
        // fails.
        InterstitialAdListener interstitialAdListener = new FBInterstitialAdListener(context, MClass, MIntent);
        // The listener reaches the load only through the built config.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }


    @Override
    public void Show_Native_BlackButton(Context context, LinearLayout native_container) {

        // Black-button scheme: black title, dark grey description, and a black button with white
        // border and text on a transparent background.
        nativeAd = new NativeAd(context, Native_Unit);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            // Errors are ignored here, so the container is left unchanged when no ad loads.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {


                NativeAdViewAttributes attribute = new NativeAdViewAttributes(context)
                        .setBackgroundColor(Color.TRANSPARENT)

                        .setTitleTextColor(Color.BLACK)
                        .setDescriptionTextColor(Color.DKGRAY)
                        .setButtonColor(Color.BLACK)
                        .setButtonBorderColor(Color.WHITE)
                        .setButtonTextColor(Color.WHITE)

                ;


                // render reads the nativeAd field rather than the ad argument passed to this
                // callback.
                View adView = NativeAdView.render(context, nativeAd, attribute);

                // The template fills the container width and has a fixed height of 800, which
                // LayoutParams reads as pixels.
                native_container.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));

                // Native ad is loaded and ready to be displayed


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


    }

    @Override
    public void Show_Native_WhiteButton(Context context, LinearLayout native_container) {
        // Same flow as Show_Native_BlackButton with the inverse colours: white title and button,
        // light grey description, and black border and button text.
        nativeAd = new NativeAd(context, Native_Unit);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load


            }

            @Override
            public void onAdLoaded(Ad ad) {


                NativeAdViewAttributes attribute = new NativeAdViewAttributes(context)
                        .setBackgroundColor(Color.TRANSPARENT)

                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonBorderColor(Color.BLACK)
                        .setButtonTextColor(Color.BLACK)

                ;


                View adView = NativeAdView.render(context, nativeAd, attribute);

                native_container.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));

                // Native ad is loaded and ready to be displayed


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    @Override
    public void Show_NativeBanner_WhiteButton(Context context, final LinearLayout native_container) {
        // Native banner ads use their own unit id and a field separate from full native ads.
        nativeBannerAd = new NativeBannerAd(context, NativeBanner_Unit);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {


                NativeAdViewAttributes attribute = new NativeAdViewAttributes(context)
                        .setBackgroundColor(Color.TRANSPARENT)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonBorderColor(Color.BLACK)
                        .setButtonTextColor(Color.BLACK);


                // HEIGHT_100 renders a compact 100 dp layout, added with the container's default
                // layout params rather than a fixed height.
                View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attribute);
                native_container.addView(adView);
                // Native ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


    }

    @Override
    public void Show_NativeBanner_BlackButton(Context context, final LinearLayout native_container) {
        // Same as the white version except for the black title and button with white text and
        // border.
        nativeBannerAd = new NativeBannerAd(context, NativeBanner_Unit);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {


                NativeAdViewAttributes attribute = new NativeAdViewAttributes(context)
                        .setBackgroundColor(Color.TRANSPARENT)
                        .setTitleTextColor(Color.BLACK)
                        .setDescriptionTextColor(Color.DKGRAY)
                        .setButtonColor(Color.BLACK)
                        .setButtonBorderColor(Color.WHITE)
                        .setButtonTextColor(Color.WHITE);


                View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attribute);
                native_container.addView(adView);
                // Native ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }

    /**
     * An inner, non-static class, so its callbacks can reach the outer instance's dialog and
     * interstitialAd fields.
     */
    private class FBInterstitialAdListener implements InterstitialAdListener {
        Context mContext;
        Class mClass;
        Intent mIntent;

        private FBInterstitialAdListener(Context mContext, Class mClass, Intent mIntent) {
            this.mContext = mContext;
            this.mClass = mClass;
            this.mIntent = mIntent;
        }


        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial ad displayed callback

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            // A null intent means open mClass with a new explicit intent; otherwise the caller's
            // intent is started as given, keeping any extras it carries.
            if (mIntent == null) {
                mContext.startActivity(new Intent(mContext, mClass));
            } else {
                mContext.startActivity(mIntent);
            }

        }

        /**
         * Mirrors onInterstitialDismissed, so the user reaches the next screen whether the ad was
         * shown and closed or never loaded.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback

            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            if (mIntent == null) {
                mContext.startActivity(new Intent(mContext, mClass));
            } else {
                mContext.startActivity(mIntent);
            }


        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Show the ad when it's loaded
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    }


}
