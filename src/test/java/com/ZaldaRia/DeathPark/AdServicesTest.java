/*
 * Checks, under Robolectric, that NetworkSwitcher turns a config from the sample into the right
 * Ads_Services implementation and that each network puts the expected ad views into a container.
 * setUp loads the sample into My_App through Sample.install() and gives every test a fresh
 * activity and an empty LinearLayout. Ads are answered through posted callbacks, so each test
 * idles the main looper before it counts children. The interstitial checks use empty unit ids,
 * whose loads fail. They then require a wait dialog that closes on its own, followed by the start
 * of the target screen.
 */
package com.ZaldaRia.DeathPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.LinearLayout;

import com.ZaldaRia.DeathPark.Ads_Services.Admob;
import com.ZaldaRia.DeathPark.Ads_Services.Ads_Services;
import com.ZaldaRia.DeathPark.Ads_Services.Facebook;
import com.ZaldaRia.DeathPark.Ads_Services.NetworkSwitcher;
import com.ZaldaRia.DeathPark.web_Services.Config;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The network choice and each network's ads, on the sample config. */
@RunWith(RobolectricTestRunner.class)
public class AdServicesTest {
    private Activity activity;
    private LinearLayout container;

    @Before
    public void setUp() throws Exception {
        Sample.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new LinearLayout(activity);
    }

    @Test
    public void switchTakesEitherNetworkInAnyCaseAndRefusesOthers() {
        // The test's name says Switch ignores letter case in the network name, so "Facebook" and
        // "ADMOB" both resolve. A network it does not know, "unity" here, throws
        // IllegalArgumentException.
        assertTrue(NetworkSwitcher.Switch(My_App.configs.get("Facebook")) instanceof Facebook);
        assertTrue(NetworkSwitcher.Switch(My_App.configs.get("ADMOB")) instanceof Admob);
        assertThrows(IllegalArgumentException.class, () -> NetworkSwitcher.Switch(new Config("unity", "", "", "", "", "")));
    }

    @Test
    public void admobShowsBannerAndTemplateAndMovesOnWhenTheInterstitialFails() throws Exception {
        Ads_Services admob = NetworkSwitcher.Switch(My_App.configs.get("ADMOB"));
        admob.init(activity);
        admob.Show_Banner(activity, container);
        admob.Show_Native_BlackButton(activity, container);
        admob.Show_NativeBanner_WhiteButton(activity, container);
        admob.Show_NativeBanner_BlackButton(activity, container);
        // Loaded ads arrive through posted callbacks, so views added on load exist only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Four show calls leave two children: the banner AdView first, then one TemplateView. The
        // two native-banner calls add no view on Admob.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(container.getChildAt(1) instanceof TemplateView);

        // The sample's Admob interstitial id is empty.
        admob.Show_Interstitial(activity, Single_tip.class, null);
        assertWaitsThenOpens(Single_tip.class);
    }

    @Test
    public void facebookRendersNativesAndMovesOnWhenTheInterstitialFails() {
        Ads_Services facebook = NetworkSwitcher.Switch(My_App.configs.get("Facebook"));
        facebook.init(activity);
        facebook.Show_Native_BlackButton(activity, container);
        facebook.Show_NativeBanner_WhiteButton(activity, container);
        facebook.Show_NativeBanner_BlackButton(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        // All three Facebook native calls each add one view once idled. Show_Banner is not called
        // in this test.
        assertEquals(3, container.getChildCount());

        // Made without a config, its unit ids are empty.
        new Facebook().Show_Interstitial(activity, All_tips.class, null);
        // In the stub, an empty placement id makes the load report onError, so this covers an
        // interstitial that never loads.
        assertWaitsThenOpens(All_tips.class);
    }

    /**
     * The wait dialog must already be showing right after the call and gone after one idle. Then
     * the next started activity must be target. startedClass() pops that intent, so the check
     * consumes it.
     */
    private void assertWaitsThenOpens(Class<?> target) {
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
        assertEquals(target.getName(), Sample.startedClass());
    }
}
