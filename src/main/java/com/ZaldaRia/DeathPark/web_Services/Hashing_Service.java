/*
 * Produces Base64 SHA-256 digests of strings and uses them to tell whether two configuration texts
 * differ.
 */
package com.ZaldaRia.DeathPark.web_Services;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hashing_Service {
    public static String GetHash256(String text){
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        md.reset();
        // Base64.DEFAULT ends the text with a line break, so the 32-byte digest becomes 44
        // characters plus a newline.
        return Base64.encodeToString(md.digest(text.getBytes()), Base64.DEFAULT);
    }

    public static boolean IsConfigChanged(String OldData, String NewData){
        return !GetHash256(OldData).equals(GetHash256(NewData));
    }
}
