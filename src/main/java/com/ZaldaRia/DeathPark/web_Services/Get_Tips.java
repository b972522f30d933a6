/*
 * Keeps title-to-text pairs in a static, insertion-ordered map that INIT fills from arrays holding
 * the title at index 0 and the text at index 1.
 */
package com.ZaldaRia.DeathPark.web_Services;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Get_Tips {

    private static int Tips_length;
    private static LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();

    public static void INIT(ArrayList<String[]> tips){
        // The map is never cleared, so repeated INIT calls accumulate entries. A repeated title
        // overwrites its text but keeps its first position, which leaves Tips_length above the map
        // size.
        Tips_length = tips.size();
        for(int i = 0; i < Tips_length; i++) {
            hashMap.put(tips.get(i)[0], tips.get(i)[1]);
        }
    }

    public static LinkedHashMap<String, String> getHashMap() {
        return hashMap;
    }

    public static int getTips_length() {
        return Tips_length;
    }

    public static String get_content_by_key(String key) {
        return hashMap.get(key);
    }
}
