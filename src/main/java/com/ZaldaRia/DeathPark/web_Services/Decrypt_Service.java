/*
 * AES/CBC encryption and decryption with one process-wide key. setKey must run first, because both
 * methods read Key directly. The IV is derived rather than stored: it is the first 16 characters
 * of the key's Base64 SHA-256 digest, so the same key always rebuilds the same IV. Ciphertext is
 * exchanged as Base64 text.
 */
package com.ZaldaRia.DeathPark.web_Services;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Decrypt_Service {
    private static String Key;

    public static void setKey(String key) {
        Key = key;
    }

    public static String Encipher(byte[] byteContent) throws Exception {

        // Key.getBytes() must come to 16, 24 or 32 bytes for AES, or cipher.init throws.
        SecretKeySpec skey = new SecretKeySpec(Key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        IvParameterSpec iv = new IvParameterSpec(Hashing_Service.GetHash256(Key).substring(0, 16).getBytes("UTF8"));

        cipher.init(Cipher.ENCRYPT_MODE, skey, iv);
        byte[] encrypted = cipher.doFinal(byteContent);
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String Decipher(String stringContent) throws Exception {
        SecretKeySpec skey = new SecretKeySpec(Key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        IvParameterSpec iv = new IvParameterSpec(Hashing_Service.GetHash256(Key).substring(0, 16).getBytes("UTF8"));
        cipher.init(Cipher.DECRYPT_MODE, skey, iv);
        byte[] decoded = Base64.decode(stringContent, Base64.DEFAULT);
        // The decrypted bytes are turned into text with the platform default charset.
        return new String(cipher.doFinal(decoded));
    }

}
