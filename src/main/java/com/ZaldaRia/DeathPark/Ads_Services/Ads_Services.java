/*
 * Common contract for the ad networks: NetworkSwitcher picks an implementation from config, and
 * callers use these methods to start the SDK, show a loading dialog, and place banner,
 * interstitial and native ads into given layouts.
 */
package com.ZaldaRia.DeathPark.Ads_Services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

public interface Ads_Services {

    void init(Context context);

    void initDialog(Context context);

    void Show_Banner(Activity context, LinearLayout ad_container);

    void Show_Interstitial(Context context, Class MClass, Intent MIntent);

    void Show_Native_WhiteButton(Context context, LinearLayout ad_container);

    void Show_Native_BlackButton(Context context, LinearLayout ad_container);

    void Show_NativeBanner_WhiteButton(Context context, LinearLayout ad_container);

    void Show_NativeBanner_BlackButton(Context context, LinearLayout ad_container);

}
