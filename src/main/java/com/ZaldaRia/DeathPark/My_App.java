package com.ZaldaRia.DeathPark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ZaldaRia.DeathPark.web_Services.Config;

import java.util.HashMap;

/**
 * Global state that SplashScreen fills once; null until the download succeeds.
 */
public class My_App {
    public static HashMap<String , Config> configs ;
    public static HashMap<String , String > Activityconfig ;
    public static Context context ;

    /**
     * A screen that the system restores after the process was killed finds this state empty: it
     * then reopens SplashScreen, which loads it again, and closes. Returns true when it did.
     */
    public static boolean Reload_If_Empty(Activity activity) {
        if (configs != null) {
            return false;
        }
        activity.startActivity(new Intent(activity, SplashScreen.class));
        activity.finish();
        return true;
    }
}
