/*
 * Serves as the home screen: it fades in an image over three seconds, shows a banner from this
 * screen's ad manager, and offers actions to open the tip list, search the store for the
 * publisher's apps, or share the app's store link. Start, MoreApps and Share take a View, the
 * signature a layout's android:onClick handler needs.
 */
package com.ZaldaRia.DeathPark;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ZaldaRia.DeathPark.Ads_Services.Ads_Services;
import com.ZaldaRia.DeathPark.Ads_Services.NetworkSwitcher;

public class MainActivity extends AppCompatActivity {
    Ads_Services AdsManager ;
    ImageView imageView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here super.onCreate already ran, so returning early after reopening the splash is
        // allowed.
        if (My_App.Reload_If_Empty(this)) {
            return;
        }
        setContentView(R.layout.activity_main);
        imageView = findViewById(R.id.img) ;
        imageView.animate().alpha(1).setDuration(3000);
        AdsManager = NetworkSwitcher.Switch(My_App.configs.get(My_App.Activityconfig.get(getString(R.string.mainActivity)))) ;
        // The ad manager must be initialised before Show_Banner uses it.
        AdsManager.init(this) ;
        AdsManager.Show_Banner(this , findViewById(R.id.Banner));
    }

    public void Start (View view )
    {
        // The tip list is opened through the ad manager's interstitial call, which gets the target
        // class and intent.
        AdsManager.Show_Interstitial(this , All_tips.class , new Intent(this,All_tips.class));
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one, so back leaves the app.
        finishAffinity();
    }


    public void MoreApps(View view ) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ZaldaRia")));
    }

    public void Share(View view ) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared link is built from the running package name.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share"));
    }
}
