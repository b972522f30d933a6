/*
 * Runs SplashScreen end to end under Robolectric against the config host. Sample.serve encrypts
 * the sample config under a chosen key, the splash downloads and decrypts it, and the tests idle
 * the main looper until the splash finishes or shows a dialog. With the matching key the splash
 * fills My_App.configs, My_App.Activityconfig and Get_Tips and then opens MainActivity. A wrong
 * key or a missing network leads to a dialog instead. The file also checks the connectivity
 * helpers and the raw three-part download on their own.
 */
package com.ZaldaRia.DeathPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ZaldaRia.DeathPark.web_Services.Connexion_Service;
import com.ZaldaRia.DeathPark.web_Services.Download_File;
import com.ZaldaRia.DeathPark.web_Services.Get_Tips;
import com.ZaldaRia.DeathPark.web_Services.Web_Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The launch, its failures, the connectivity checks and the download. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launchFillsTheStateAndOpensTheMainScreen() throws Exception {
        Sample.serve(Sample.KEY);
        // Cleared first so that the asserts below prove the splash filled them, not an earlier
        // test's Sample.install().
        My_App.configs = null;
        My_App.Activityconfig = null;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The icon's rotation is set during setup, before the download finishes.
        assertTrue(splash.findViewById(R.id.icon).getAnimation() instanceof RotateAnimation);
        // Waits at most about 10 s for the splash to finish itself after it starts MainActivity.
        Sample.idleUntil(splash::isFinishing);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), Sample.startedClass());
        assertEquals("fb-interstitial", My_App.configs.get("Facebook").getInterstitial_id());
        // In the sample, the list screen uses Admob and MainActivity uses Facebook, as checked
        // again below.
        assertEquals("ADMOB", My_App.Activityconfig.get("All_tips"));
        assertEquals(5, Get_Tips.getTips_length());
        assertTrue(Get_Tips.get_content_by_key("Save often").startsWith("Save before each hard part."));
    }

    @Test
    public void noNetworkShowsNotConnectedDialog() throws Exception {
        disconnect();
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals("You Are Not Connected To The Internet Please Try Again", awaitDialogMessage());
    }

    @Test
    public void undecryptableConfigShowsCheckConnectionDialog() throws Exception {
        // The file is encrypted under a different key from the one the splash uses, so decryption
        // fails. The splash reports this with the same message as a connection problem.
        Sample.serve("another key, of 24 bytes");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("Please Check Your Internet Connection", awaitDialogMessage());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // The positive button relaunches the splash as the root of a fresh task. Only these two
        // flags are masked, so other flags may be set as well.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), relaunch.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, relaunch.getFlags() & flags);

        // The negative button instead finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void connectivityChecksFollowTheNetwork() {
        // Robolectric's default active network counts as connected. After disconnect(), only the
        // two checks that read the ConnectivityManager are asserted again.
        assertTrue(Connexion_Service.IsConnected(app));
        assertTrue(new Connection().isNetworkAvailable(app));
        assertTrue(new Connection().isInternetAvailable());
        disconnect();
        assertFalse(Connexion_Service.IsConnected(app));
        assertFalse(new Connection().isNetworkAvailable(app));
    }

    @Test
    public void downloadGivesTheThreePartsAndAMissingFileThrows() throws Exception {
        Sample.serve(Sample.KEY);
        Object[] parts = new Download_File().getConfig(Sample.URL);
        // Map.of only builds the expected key set {Facebook, ADMOB}; its values are never
        // compared.
        assertEquals(((Map<?, ?>) parts[0]).keySet(), Map.of("Facebook", 1, "ADMOB", 2).keySet());
        assertEquals("Facebook", ((Map<?, ?>) parts[1]).get("MainActivity"));
        assertEquals("Learn the map", ((List<String[]>) parts[2]).get(0)[0]);
        // Nothing was served at this path, so the status is not 200 and downloadFile throws
        // IOException.
        assertThrows(IOException.class, () -> Web_Services.downloadFile("https://config-host.example/none.txt"));
    }

    /**
     * A null active network info on the shadow makes the connectivity checks report no network.
     */
    private void disconnect() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Waits up to about 10 s for any dialog to appear. It then reads the standard
     * android.R.id.message view, which assumes an AlertDialog-style layout.
     */
    private String awaitDialogMessage() throws InterruptedException {
        Sample.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
