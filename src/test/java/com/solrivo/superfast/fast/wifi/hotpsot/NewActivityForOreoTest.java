/*
 * Covers the three-step flow of NewActivityForOreo. Before the activity is built, each test seeds
 * the two inputs it reads: the wifi NetworkInfo in the shadow ConnectivityManager and the
 * mobile_data global setting. onResume during setup then picks the label from these inputs. Each
 * test taps the button or presses Back and checks the started intent and its request code, the
 * toasts, the label, or the state of the exit dialog.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewActivityForOreoTest {
    private NewActivityForOreo screen;
    private Button button;

    /**
     * This must run before buildActivity, because setup reaches onResume, which reads both inputs.
     * Example: start(false, 1) gives the hotspot label.
     */
    private void start(boolean wifiConnected, int mobileData) {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo.State state = wifiConnected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // The last argument, CONNECTED or DISCONNECTED, is what isConnected reports for the wifi
        // check.
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                null, ConnectivityManager.TYPE_WIFI, 0, true, state));
        // Through isMobileDataEnable, 0 reads as data off and 1 as data on.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "mobile_data", mobileData);
        screen = Robolectric.buildActivity(NewActivityForOreo.class).setup().get();
        button = screen.findViewById(R.id.ButtonToOnWifiHotSpot);
    }

    private void assertLabel(int text) {
        assertEquals(screen.getString(text), button.getText().toString());
    }

    @Test
    public void wifiStepTurnsWifiOff() {
        start(true, 0);
        WifiManager wifiManager = screen.getSystemService(WifiManager.class);
        // Wifi is enabled after setup so the tap has something to turn off; the label already came
        // from the seeded connected NetworkInfo.
        wifiManager.setWifiEnabled(true);
        assertLabel(R.string.buttonTxtforWifiState);
        button.performClick();
        assertFalse(wifiManager.isWifiEnabled());
        // mobile_data is 0, so the immediate relabel after turning wifi off picks the mobile data
        // step.
        assertLabel(R.string.buttonTxtforMobileDataState);
    }

    @Test
    public void mobileDataStepOpensDataUsageAndOnlyOkMovesToHotspot() {
        start(false, 0);
        assertLabel(R.string.buttonTxtforMobileDataState);
        button.performClick();
        // The test SDK is at least API 21 here, so the tap takes the intent branch rather than
        // mobileDataonOff.
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", started.intent.getComponent().getClassName());
        assertNotNull(ShadowToast.getLatestToast());

        // A cancelled result leaves the label unchanged, and only RESULT_OK then moves it on. A
        // non-null Intent is passed, because onActivityResult reads an extra from it.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        assertLabel(R.string.buttonTxtforMobileDataState);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertLabel(R.string.buttonTxtforHotSpotState);
    }

    @Test
    public void hotspotStepOpensTetherSettings() {
        start(false, 1);
        assertLabel(R.string.buttonTxtforHotSpotState);
        // A visible banner shows that the test ad load reached onAdLoaded during setup.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.banner_ad).getVisibility());
        button.performClick();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Request code 2 tells the tether launch apart from the data usage launch, which uses code
        // 1.
        assertEquals(2, started.requestCode);
        assertEquals("com.android.settings.TetherSettings", started.intent.getComponent().getClassName());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void missingSettingsScreensShowAToastInsteadOfCrashing() {
        // checkActivities makes starting an unresolvable intent throw ActivityNotFoundException,
        // which exercises both catch blocks.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start(false, 0);
        button.performClick();
        assertEquals("Not Found Activity", ShadowToast.getTextOfLatestToast());
        // The setting changes without rebuilding the screen; GoToSetting reads it again, so the
        // second tap takes the tether branch.
        Settings.Global.putInt(screen.getContentResolver(), "mobile_data", 1);
        // Reset so the second check cannot pass on the toast left by the first tap.
        ShadowToast.reset();
        button.performClick();
        assertEquals("Not Found Activity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsExitDialogWithRateMoreAppsAndNotNow() {
        start(false, 1);
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // More apps leaves the dialog showing; rate then closes it without finishing the activity.
        dialog.findViewById(R.id.freeapplay).performClick();
        assertEquals(Uri.parse(screen.getString(R.string.more_apps_url)), shadowOf(screen).getNextStartedActivity().getData());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ratelay).performClick();
        assertEquals(Uri.parse(screen.getString(R.string.app_url)), shadowOf(screen).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // The second Back builds a new dialog, so the latest dialog is looked up again before
        // clicking not now.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.notnowlay).performClick();
        assertTrue(screen.isFinishing());
    }
}
