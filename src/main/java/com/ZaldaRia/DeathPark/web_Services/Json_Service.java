/*
 * Turns JSON text into ad-network Config objects and related lookup tables with org.json.
 * DeserializeFile reads an object keyed by arbitrary names. DeserializeFileComplex reads three
 * arrays named Config, ActivityConfigs and Content. Both hand each network entry to
 * DeserializeObject, and malformed text or a missing required array or key throws JSONException to
 * the caller.
 */
package com.ZaldaRia.DeathPark.web_Services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Json_Service {

    private static final String TAG_CONFIG = "Config";
    private static final String TAG_NETWORK = "Network";
    private static final String TAG_APP_ID = "AppId";
    private static final String TAG_BANNER = "Banner";
    private static final String TAG_INTERSTITIAL = "Interstitial";
    private static final String TAG_NATIVE = "Native";
    private static final String TAG_NATIVE_BANNER = "NativeBanner";
    private static final String TAG_ACTIVITY_CONFIGS = "ActivityConfigs";
    private static final String TAG_ACTIVITY_NAME = "Activity";
    private static final String TAG_CONTENT = "Content";
    private static final String TAG_TITLE = "Title";
    private static final String TAG_DESCRIPTION = "Description";

    // Maps each top-level key to its parsed Config
    public static HashMap<String, Config> DeserializeFile(String jsondata) throws JSONException {
        HashMap<String, Config> Data = new HashMap<>();
        JSONObject obj = new JSONObject(jsondata);
        // names() is null for an object with no keys, which gives an empty map.
        JSONArray jsonArray = obj.names();

        for(int i = 0; jsonArray != null && i < jsonArray.length(); i++){
            Data.put(jsonArray.getString(i),
                    DeserializeObject(obj.getJSONObject(jsonArray.getString(i))));
        }

        return Data;
    }

    /**
     * Returns the network map at index 0, the activity map at index 1 and the content list at
     * index 2; position is the only label, so the order must stay fixed.
     */
    public static Object[] DeserializeFileComplex(String jsondata) throws JSONException {
        JSONObject obj = new JSONObject(jsondata);

        HashMap<String, Config> Data = new HashMap<>();
        JSONArray Config = obj.getJSONArray(TAG_CONFIG);
        for(int i = 0; i < Config.length(); i++){
            JSONObject c = Config.getJSONObject(i);
            // Every entry needs Network, or getString throws. An entry with the same network name
            // replaces the earlier one: [{Network:A},{Network:A,Banner:x}] leaves one A with
            // Banner x.
            Data.put(c.getString(TAG_NETWORK), DeserializeObject(c));
        }

        HashMap<String, String> Configs = new HashMap<>();
        JSONArray ActivityConfigs = obj.getJSONArray(TAG_ACTIVITY_CONFIGS);
        for(int i = 0; i < ActivityConfigs.length(); i++){
            JSONObject a = ActivityConfigs.getJSONObject(i);
            // Maps an activity name to its network; a repeated activity name keeps the last one.
            Configs.put(a.getString(TAG_ACTIVITY_NAME), a.getString(TAG_NETWORK));
        }

        List<String[]> Contents = new ArrayList<>();
        JSONArray ContentArray = obj.getJSONArray(TAG_CONTENT);
        for (int i = 0; i < ContentArray.length(); i++){
            JSONObject pair = ContentArray.getJSONObject(i);
            String[] all = new String[]{pair.getString(TAG_TITLE), pair.getString(TAG_DESCRIPTION)};
            Contents.add(all);
        }

        return new Object[] {Data, Configs, Contents};
    }

    public static Config DeserializeObject(JSONObject o) {
        Config obj;
        try {
            // Missing keys become empty strings, so {Network:A} still yields a Config with five
            // empty ids.
            obj = new Config(
                o.has(TAG_NETWORK) ? o.getString(TAG_NETWORK) : "",
                o.has(TAG_APP_ID) ? o.getString(TAG_APP_ID) : "",
                o.has(TAG_BANNER) ? o.getString(TAG_BANNER) : "",
                o.has(TAG_NATIVE_BANNER) ? o.getString(TAG_NATIVE_BANNER) : "",
                o.has(TAG_INTERSTITIAL) ? o.getString(TAG_INTERSTITIAL) : "",
                o.has(TAG_NATIVE) ? o.getString(TAG_NATIVE) : ""
            );
        } catch (JSONException error){
            // If any field read throws, the result is null rather than a partial Config, and
            // DeserializeFileComplex stores that null under the network name.
            obj = null;
        }
        return obj;
    }


}
