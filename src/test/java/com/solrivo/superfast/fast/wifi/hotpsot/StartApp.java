/*
 * Launches the app as the home screen would, from the launch intent the package manager builds
 * from the manifest, so it follows whichever activity is marked as launcher. print then walks the
 * window's view tree depth-first.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Not a test: starts the manifest's launcher activity in Robolectric, lets the splash time-out
 * pass and prints the activity's name and the texts its screen shows. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass turns the component's class name into an Activity class that Robolectric can
        // build, and throws ClassCastException if the class is not an activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 4500 ms of main-looper time lets delayed posts, such as a splash time-out, run before
        // printing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4500));
        System.out.println("Activity: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private void print(View view) {
        // Only shown TextViews print, Buttons among them, so hidden text is skipped; a TextView is
        // never descended into.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
