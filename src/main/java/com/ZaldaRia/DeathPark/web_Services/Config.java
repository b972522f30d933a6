/*
 * Immutable holder for one ad network's settings: a network name, an app id and four ad unit ids,
 * all set once by the constructor. Json_Service builds these and fills any field missing from the
 * JSON with an empty string. Getters expose every field except the app id.
 */
package com.ZaldaRia.DeathPark.web_Services;

public class Config {
    private String adNetwork;
    private String AppId;
    private String Banner_id;
    private String NativeBanner_id;
    private String Interstitial_id;
    private String Native_Id;

    public Config(String adNetwork, String appId, String banner_id, String nativeBanner_id, String interstitial, String nativeId) {
        this.adNetwork = adNetwork;
        AppId = appId;
        Banner_id = banner_id;
        NativeBanner_id = nativeBanner_id;
        Interstitial_id = interstitial;
        Native_Id = nativeId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getBanner_id() {
        return Banner_id;
    }

    public String getNativeBanner_id() {
        return NativeBanner_id;
    }

    public String getInterstitial_id() {
        return Interstitial_id;
    }

    public String getNative_Id() {
        return Native_Id;
    }

    @Override
    public String toString() {
        // The text shows the network and the four unit ids; the app id is left out.
        return "Config{" +
                "adNetwork='" + adNetwork + '\'' +
                ", Banner_id='" + Banner_id + '\'' +
                ", NativeBanner_id='" + NativeBanner_id + '\'' +
                ", Interstitial_id='" + Interstitial_id + '\'' +
                ", Native_Id='" + Native_Id + '\'' +
                '}';
    }
}
