/*
 * Builds MainActivity, All_tips and Single_tip from their real layouts after Sample.install() has
 * filled the app's state. It checks their ads, the intents their buttons start and their back
 * navigation. The class of each ad view shows which network's SDK a screen used. Navigation is
 * read from Robolectric's queue of started activities, one intent per start. The last test clears
 * the configs to check that every screen sends the user back to the splash.
 */
package com.ZaldaRia.DeathPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The main screen, the tips list and a tip's screen, built from their real layouts on
 * the sample config (main and tip screens on Facebook, the list on Admob).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private List<String[]> tips;

    @Before
    @SuppressWarnings("unchecked")
    public void fillState() throws Exception {
        tips = (List<String[]>) Sample.install()[2];
    }

    @Test
    public void mainScreenShowsImageAndBannerAndStartPassesTheInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen sets up an action bar, so getSupportActionBar() is non-null.
        assertNotNull(main.getSupportActionBar());
        // The sample puts MainActivity on Facebook, so its banner slot holds the Facebook AdView
        // even before any idling.
        assertTrue(((LinearLayout) main.findViewById(R.id.Banner)).getChildAt(0) instanceof com.facebook.ads.AdView);

        main.findViewById(R.id.start).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Lets 3 s of looper time pass, so that work scheduled with a delay behind the wait dialog
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(wait.isShowing());
        assertEquals(All_tips.class.getName(), Sample.startedClass());
        // After the start transition the image is left fully opaque.
        assertEquals(1f, main.findViewById(R.id.img).getAlpha(), 0f);

        // Back on the main screen finishes it rather than starting another screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareAndMoreAppsStartTheirIntents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so the SEND intent is read from its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ZaldaRia.DeathPark",
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.more_apps).performClick();
        Intent moreApps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // More apps opens a market: search URI for the publisher.
        assertEquals("market://search?q=pub:ZaldaRia", moreApps.getDataString());
    }

    @Test
    public void tipsListShowsATitledButtonPerTipWithAdsBetweenAndOpensATip() {
        All_tips list = Robolectric.buildActivity(All_tips.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout container = list.findViewById(R.id.main_linrer_ayout);
        // Five tip buttons plus a native-ad slot after every second button. Slots sit at positions
        // 2 and 5, so there are 5 + 2 = 7 children.
        assertEquals(7, container.getChildCount());
        int tip = 0;
        for (int i = 0; i < 7; i++) {
            if (i == 2 || i == 5) {
                // The list screen runs on Admob, so each slot is a LinearLayout wrapping a
                // TemplateView.
                assertTrue(((LinearLayout) container.getChildAt(i)).getChildAt(0) instanceof TemplateView);
            } else {
                Button button = (Button) container.getChildAt(i);
                // Button ids are the tip's index plus 6: tip 0 has id 6 and tip 4 has id 10.
                assertEquals(tip + 6, button.getId());
                assertEquals(tips.get(tip++)[0], button.getText().toString());
            }
        }

        // Child 1 is the second tip's button, so the opened tip's title must be tips.get(1)[0].
        container.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Single_tip.class.getName(), open.getComponent().getClassName());
        assertEquals(tips.get(1)[0], open.getStringExtra("title"));

        // Back on the list explicitly starts MainActivity rather than only finishing.
        list.onBackPressed();
        assertEquals(MainActivity.class.getName(), Sample.startedClass());
    }

    @Test
    public void tipScreenShowsTitleContentAndAds() {
        // Single_tip takes the tip to show from the "title" extra and looks its content up in
        // Get_Tips.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Single_tip.class).putExtra("title", "Save often");
        Single_tip screen = Robolectric.buildActivity(Single_tip.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Save often", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // The expected text must match exactly, including each newline and the space that follows
        // it.
        assertEquals("Save before each hard part.\n Keep two saves at a time.\n An old save can rescue a bad choice.\n",
                ((TextView) screen.findViewById(R.id.text)).getText().toString());
        assertTrue(((LinearLayout) screen.findViewById(R.id.banner)).getChildAt(0) instanceof com.facebook.ads.AdView);
        // Exactly one native ad fills the placement after idling.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.native_placment)).getChildCount());

        screen.onBackPressed();
        assertEquals(All_tips.class.getName(), Sample.startedClass());
    }

    @Test
    public void screensRestoredWithoutTheSplashReopenIt() {
        // After the process was killed, the system restores a screen with the app's state empty.
        My_App.configs = null;
        for (Class<? extends Activity> screen : List.of(MainActivity.class, All_tips.class, Single_tip.class)) {
            // A non-null Bundle makes onCreate receive a saved state, as it would on a restore.
            Activity restored = Robolectric.buildActivity(screen).setup(new Bundle()).get();
            // Each screen finishes itself instead of running on the null configs.
            assertTrue(restored.isFinishing());
            // startedClass() pops one intent per round, so each screen's relaunch is checked on
            // its own.
            assertEquals(SplashScreen.class.getName(), Sample.startedClass());
        }
    }
}
