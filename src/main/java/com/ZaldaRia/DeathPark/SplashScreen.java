/*
 * Animates the icon and loads everything the other screens read before opening MainActivity.
 * CheckForConnection first tests connectivity in the background, and only on success starts
 * DownloadFileFromURL. Its results are stored in My_App and Get_Tips before GoToNext runs. Either
 * step, on failure, shows a dialog offering to relaunch the app or close it. The key is set on
 * Decrypt_Service before the connection check starts.
 */
package com.ZaldaRia.DeathPark;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ZaldaRia.DeathPark.web_Services.Config;
import com.ZaldaRia.DeathPark.web_Services.Connexion_Service;
import com.ZaldaRia.DeathPark.web_Services.Decrypt_Service;
import com.ZaldaRia.DeathPark.web_Services.Download_File;
import com.ZaldaRia.DeathPark.web_Services.Get_Tips;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashScreen extends AppCompatActivity {
    ImageView splash ;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh_screen);
        splash = findViewById(R.id.icon) ;
        // Two animations run on the same view: a bounce that moves it, and an endless spin.
        Animate_Icon();
        Rest_In_Splash_Screen();
        Decrypt_Service.setKey("DECRYPT_KEY_PLACEHOLDER!");
        Check_For_Connection_And_Download_File(this,"https://config-host.example/app/admin/file/app_config.txt");
    }

    public void Animate_Icon ()
    {
        // The "Y" property sets the view's absolute y position to 400 pixels over five seconds,
        // not an offset.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(splash,"Y",400);
        objectAnimator.setDuration(5000);
        objectAnimator.setInterpolator(new BounceInterpolator());
        objectAnimator.start();
    }
    private void GoToNext (){
        // Called only after the config, activity map and tips are stored, so MainActivity finds
        // My_App.configs filled and Reload_If_Empty returns false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this , MainActivity.class)) ;
                finish();
            }
        }).start();
    }

    private void Rest_In_Splash_Screen (){
        // A pivot of 0.5 relative to the view itself is its centre; each turn takes two seconds
        // and repeats until the view goes away.
        RotateAnimation rotateAnimation = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        splash.startAnimation(rotateAnimation);
    }

    private void Check_For_Connection_And_Download_File (Context c , String url)
    {
        // Context and URL are passed as varargs in this order, and CheckForConnection reads them
        // by index 0 and 1.
        new CheckForConnection().execute(c ,url);
    }


    /**
     * Runs Download_File.getConfig on a background thread and returns null on any exception, which
     * onPostExecute turns into the error dialog.
     */
    private class DownloadFileFromURL extends AsyncTask<String, Void, Object[]> {
        @Override
        protected Object[] doInBackground(String... url) {
            try {
                Download_File Download = new Download_File();
                return Download.getConfig(url[0]);
            } catch (Exception e) {
                Log.d("Download ERROR", (e.getMessage() + "  " + e.toString() + "  " + e.getCause()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object[] Data) {
            if (Data != null) {
                // Data is read by position: index 0 is the config map, 1 maps screen names to
                // config keys, 2 is the tip list.
                My_App.configs = (HashMap<String, Config>) Data[0] ;
                My_App.Activityconfig = (HashMap<String, String>) Data[1] ;
                Get_Tips.INIT((ArrayList) Data[2]);
                GoToNext();
            } else {
                new AlertDialog.Builder(SplashScreen.this)
                        .setTitle("Connection Error")
                        .setMessage("Please Check Your Internet Connection")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The package's launch intent with CLEAR_TOP and NEW_TASK restarts
                                // the app from its launcher activity, so the whole check runs
                                // again.
                                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage( getBaseContext().getPackageName() );
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining closes every activity in the task.
                                finishAffinity();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }
    }

    private class CheckForConnection extends AsyncTask<Object, Void,Boolean> {
        /**
         * Url is written in doInBackground and read in onPostExecute, which AsyncTask runs later
         * on the main thread.
         */
        String Url ;
        @Override
        protected Boolean doInBackground(Object... params) {
            Url = (String) params[1] ;
            // Connexion_Service.IsConnected runs here, off the main thread.
            return Connexion_Service.IsConnected((Context) params[0]);
        }
        @Override
        protected void onPostExecute(Boolean isConnected)
        {
            if (isConnected) {
                // The download starts only after connectivity is confirmed, so the two tasks never
                // run together.
                new DownloadFileFromURL().execute(Url);
            }
            else {
                // Same choices as the download failure dialog, with a message about being offline.
                new AlertDialog.Builder(SplashScreen.this)
                        .setTitle("Connection Error")
                        .setMessage("You Are Not Connected To The Internet Please Try Again")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage( getBaseContext().getPackageName() );
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishAffinity();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }
    }
}
