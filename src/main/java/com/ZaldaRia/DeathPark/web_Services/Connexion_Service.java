/*
 * Reports internet reachability in two stages. It first asks the system ConnectivityManager for a
 * connected active network, and only then tries a DNS lookup of a fixed host, so no lookup is
 * attempted while the device is offline.
 */
package com.ZaldaRia.DeathPark.web_Services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import java.net.InetAddress;

public class Connexion_Service {

    public static boolean IsConnected(Context context) {
        boolean connected = false;
        if (isNetworkConnected(context)) {
            try {
                InetAddress ipAddr = InetAddress.getByName("google.com");
                connected = !ipAddr.getHostAddress().equals("0.0.0.0");
            } catch (Exception e) {
                Log.d("ConnectionERROR","Message : "+e.getMessage()+" Type :  "+e.toString());
                connected = false;
            }
        }
        return connected;
    }
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when there is no active network, and that counts as
        // not connected.
        return  (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }
}
