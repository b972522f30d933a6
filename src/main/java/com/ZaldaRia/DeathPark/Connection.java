/*
 * Offers two checks: isNetworkAvailable asks ConnectivityManager whether an active network is
 * connected, and isInternetAvailable tries a DNS lookup of a fixed host name.
 */
package com.ZaldaRia.DeathPark;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import java.net.InetAddress;

public class Connection {

    public boolean isNetworkAvailable(Context context ) {
       ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the first operand
        // guards.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public boolean isInternetAvailable () {
        boolean Internet ;
        try {
            InetAddress.getByName("google.com");
            Internet = true ;
        }
        catch (Exception e)
        {
            // Any lookup exception counts as no internet.
            Internet = false ;
            Log.d("Cnx",e.toString()) ;
        }
        return Internet;
    }


}
