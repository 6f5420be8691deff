/*
 * Walks the app's start the way a launcher would. It takes the package's launch intent, builds
 * that activity, lets queued main-thread work run, prints the visible texts, and then follows
 * whatever intent that activity started, for at most ten screens. The walk only prints and asserts
 * nothing: an error ends it with the error and its cause chain printed, and the test still passes.
 */
package com.galdano.seven;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric (README): the manifest's launcher activity, with OTRApp as the
 * Application, then each screen that the previous one starts by itself. Prints each screen's class
 * and visible texts, or the error that stops the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // This is null when the package has no launcher activity; then the loop never runs and
        // only the closing line prints.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The limit of ten stops screens that start each other from looping forever.
        for (int screen = 0; intent != null && screen < 10; screen++) {
            String name = intent.getComponent().getClassName();
            System.out.println("Screen: " + name);
            Activity activity;
            try {
                // asSubclass throws when the named class is not an Activity; the catch below
                // reports that like any other start failure.
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                // Runs main-looper work scheduled up to two seconds ahead, so delayed posts that
                // start the next screen happen before it is looked up.
                ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            } catch (Throwable e) {
                System.out.println("  stopped by: " + e);
                for (Throwable c = e.getCause(); c != null; c = c.getCause()) {
                    System.out.println("  caused by: " + c);
                }
                return;
            }
            printTexts(activity.getWindow().getDecorView(), "  ");
            // Null when nothing was started, which ends the loop; each call also removes the
            // intent it returns.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("No further screen was started.");
    }

    private static void printTexts(View view, String indent) {
        // Returning here skips the whole subtree, so children of a hidden parent are never printed
        // even if their own flag is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed down unchanged, so the output is a flat list in depth-first
                // order.
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
