/*
 * Builds the list of tip buttons from the tips held by Get_Tips, inserts a native ad box between
 * groups of tips, and opens Single_tip when a button is tapped. onCreate first checks that
 * SplashScreen has loaded the shared config, then picks this screen's ad manager and initialises
 * it before any ad is requested. A tapped button's text is passed on as the "title" extra, which
 * Single_tip uses as its lookup key.
 */
package com.ZaldaRia.DeathPark;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ZaldaRia.DeathPark.Ads_Services.Ads_Services;
import com.ZaldaRia.DeathPark.Ads_Services.NetworkSwitcher;
import com.ZaldaRia.DeathPark.web_Services.Get_Tips;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class All_tips extends AppCompatActivity  {
    Ads_Services AdsManager ;
    LinearLayout buttons_Container ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // My_App.configs and My_App.Activityconfig are assigned only by SplashScreen after a
        // successful config download; a screen restored before then reopens the splash.
        if (My_App.Reload_If_Empty(this)) {
            // super.onCreate must still run before the early return, because Android throws if an
            // activity's onCreate skips it.
            super.onCreate(savedInstanceState);
            return;
        }
        // Two lookups: this screen's name resource gives a config key, that key gives a Config,
        // and NetworkSwitcher turns it into an Ads_Services object.
        AdsManager = NetworkSwitcher.Switch(My_App.configs.get(My_App.Activityconfig.get(getString(R.string.all_tips))));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_tips);
        AdsManager.init(this);
        buttons_Container = findViewById(R.id.main_linrer_ayout) ;
        LinkedHashMap<String, String> All_tips = Get_Tips.getHashMap() ;
        // The LinkedHashMap keeps insertion order, so the buttons appear in the order the tips
        // were loaded.
        List<String> keys= new ArrayList<String>(All_tips.keySet());
        for (int i = 0 ; i<Get_Tips.getTips_length() ;i++)
        {
            // a native ad after every two tips
            if (i%2 == 0 && i!=0)
            {
                // For six tips, ads go in at i = 2 and i = 4, so before the third and fifth
                // buttons; the i != 0 check keeps the list from starting with an ad.
                Log.d("Index",String.valueOf(i));
                Create_Ads();
            }
            // Button ids are the index plus 6, so the first tip gets id 6.
            Button btn = CreateBtn(keys.get(i),i+6) ;
            buttons_Container.addView(btn);
        }
    }

    /**
     * Appends an empty vertical layout at the container's current end and lets the ad manager fill
     * it, so the ad sits exactly where the loop has reached.
     */
    public void Create_Ads ()
    {
        LinearLayout linearLayout = new LinearLayout(this) ;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // ActionBar.LayoutParams extends ViewGroup.MarginLayoutParams, which is why setMargins
        // works on it.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT , ActionBar.LayoutParams.WRAP_CONTENT);
        params.setMargins(30,30,30,15);
        linearLayout.setLayoutParams(params);
        buttons_Container.addView(linearLayout);
        AdsManager.Show_Native_WhiteButton(this , linearLayout);
    }

    public Button CreateBtn (String Text  , int MyId )
    {
        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(15, 15, 15, 15);
        Button btn = new Button(this);
        btn.setId(MyId);
        btn.setBackgroundResource(R.drawable.custum_tips_btn);
        btn.setTypeface(Typeface.MONOSPACE);
        btn.setLayoutParams(params);
        btn.setText(Text);
        btn.setPadding(20,50,20,50);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_single_tip(v);
            }
        });
        return btn ;
    }

    /**
     * The button text is the tip's key, and Show_Interstitial gets both the target class and the
     * ready intent.
     */
    public void get_single_tip (View view)
    {
        Button b = (Button) view ;
        Intent intent = new Intent(this,Single_tip.class) ;
        intent.putExtra("title",b.getText().toString()) ;
        AdsManager.Show_Interstitial(this ,Single_tip.class , intent);
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // finishAffinity closes this task's activities before MainActivity is started fresh.
        finishAffinity();
        startActivity(new Intent(this,MainActivity.class));
    }
}
