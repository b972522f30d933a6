/*
 * Shows one tip: reads the "title" extra set by All_tips, looks up its text through
 * Get_Tips.get_content_by_key, and fills the title and content views. A banner and a native ad
 * come from this screen's ad manager, which is initialised before either is requested.
 */
package com.ZaldaRia.DeathPark;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ZaldaRia.DeathPark.Ads_Services.Ads_Services;
import com.ZaldaRia.DeathPark.Ads_Services.NetworkSwitcher;
import com.ZaldaRia.DeathPark.web_Services.Get_Tips;

public class Single_tip extends AppCompatActivity{
    TextView textView_content ;
    TextView textView_title ;
    Ads_Services AdsManager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate already ran, so the early return is allowed.
        if (My_App.Reload_If_Empty(this)) {
            return;
        }
        setContentView(R.layout.activity_sigle_tip);
        AdsManager = NetworkSwitcher.Switch(My_App.configs.get(My_App.Activityconfig.get(getString(R.string.singel_tip))));
        AdsManager.init(this);

        AdsManager.Show_Banner(this, findViewById(R.id.banner));
        AdsManager.Show_Native_WhiteButton(this , findViewById(R.id.native_placment));

        String title = getIntent().getStringExtra("title");
        // replace is literal, not a regex: "Run. Hide." becomes "Run.\n Hide.\n", putting each
        // sentence on its own line.
        String content = Get_Tips.get_content_by_key(title).replace(".", ".\n");
        // One LayoutParams object is shared by both text views, so a later change to it applies to
        // both.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);
        textView_content = findViewById(R.id.text);
        textView_title = findViewById(R.id.title);
        textView_title.setText(title);
        textView_title.setLayoutParams(params);
        textView_content.setBackground(ContextCompat.getDrawable(this , R.drawable.custum_text_view_tip));
        textView_content.setPadding(20, 40, 20, 40);
        textView_content.setText(content);
        textView_content.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // Default back handling is skipped; the task is cleared and All_tips is started again,
        // which rebuilds its list.
        finishAffinity();
        startActivity(new Intent(this, All_tips.class));
    }
}
