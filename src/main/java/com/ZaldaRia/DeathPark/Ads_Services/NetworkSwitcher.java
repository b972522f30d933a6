/*
 * Returns the ad network singleton named by config, matching "facebook" or "admob" in any letter
 * case; any other name throws IllegalArgumentException.
 */
package com.ZaldaRia.DeathPark.Ads_Services;

import com.ZaldaRia.DeathPark.web_Services.Config;

public class NetworkSwitcher {
    public static Ads_Services Switch(Config config){
        if (config.getAdNetwork().toLowerCase().equals("facebook")){
            return Facebook.getInstance(config);
        }else if(config.getAdNetwork().toLowerCase().equals("admob")){
            return Admob.getInstance(config);
        }else {
            throw new IllegalArgumentException("");
        }
    }
}
