package com.ZaldaRia.DeathPark;

import android.content.Context;

import com.ZaldaRia.DeathPark.web_Services.Config;

import java.util.HashMap;

/**
 * Global state that SplashScreen fills once; null until the download succeeds.
 */
public class My_App {
    public static HashMap<String , Config> configs ;
    public static HashMap<String , String > Activityconfig ;
    public static Context context ;
}
