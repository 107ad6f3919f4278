/*
 * Holds two typefaces in static fields that the screens read directly; they are set in onCreate,
 * so they stay null until the Application has been created.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Loads the Roboto typefaces the screens share once, when the app starts.
 */
public class App extends Application {
    public static Typeface RobotoBold, RobotoRegular;

    @Override
    public void onCreate() {
        super.onCreate();
        RobotoBold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
    }
}
