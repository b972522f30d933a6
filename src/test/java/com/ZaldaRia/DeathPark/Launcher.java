/*
 * Walks the app's screens the way the system would. It starts from the package's launch intent and
 * builds each started intent into its activity. It idles until that activity starts another one,
 * shows a dialog or turns out to be MainActivity, then prints the screen's view tree and any
 * dialog message. The loop stops once nothing new was started, for example at a dialog that waits
 * for a click or at the main screen.
 */
package com.ZaldaRia.DeathPark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app, doing the host's part only: `mvn -q test -Dtest=Launcher` (the default test run
 * leaves it out). The config host stand-in serves the sample config, SplashScreen is launched as
 * Android's launcher would, and each activity that the app starts is built in turn. Prints what
 * each screen shows, until the main screen waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Sample.serve(Sample.KEY);
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity, which gives the first screen to build.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            // The intent can name any class, so the cast to an Activity class is unchecked.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // can still take it.
            Sample.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                    || activity instanceof MainActivity);
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            // The latest dialog may come from an earlier screen, so its message is printed only
            // while it is showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Prints depth first, one line per view, indenting two more spaces per level. TextViews,
     * Buttons included, also print their text in quotes.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
