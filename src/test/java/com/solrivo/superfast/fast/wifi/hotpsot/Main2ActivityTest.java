/*
 * Runs Main2Activity under Robolectric against the shared WifiManager, where the test expects the
 * reflective hotspot calls to fail. It covers both branches of the Setting button, the
 * unsupported-hotspot tap, and the hotspot configuration that ForMyPracticeCheck leaves behind.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Button;

import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * The activity and the test get this same system service, so a wifi state set here is what the
     * activity sees.
     */
    private final WifiManager wifiManager = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);

    @Test
    public void settingsButtonOpensSettingOrInterstitialWithOne() {
        // Cleared so the first click takes the plain Setting branch whatever earlier tests left in
        // the field.
        Utils.mInterstitialAd = null;
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ArrayList<View> settings = new ArrayList<>();
        // The button is found by its settingTxt label; get(0) below assumes at least one view
        // carries that text.
        main.getWindow().getDecorView().findViewsWithText(settings, main.getString(R.string.settingTxt), View.FIND_VIEWS_WITH_TEXT);
        settings.get(0).performClick();
        assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Loads an ad and idles the looper so the callback stores it before the second click.
        Utils.forInterstitialLoad(main);
        shadowOf(main.getMainLooper()).idle();
        settings.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InterstitialAdsActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing extra fail this check.
        assertEquals(1, intent.getIntExtra(Utils.SaveStateOfReturnActivity, -1));
    }

    @Test
    public void hotspotTapWithoutTheHiddenMethodOnlyShowsTheToast() {
        // Wifi is turned on first, so the last assertion shows that the failed tap did not switch
        // it off.
        wifiManager.setWifiEnabled(true);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        Button hotspot = main.findViewById(R.id.hotspotButton);
        // The reflective read fails here, so isHotspotOn returns false and the label offers to
        // turn the hotspot on.
        assertEquals(main.getString(R.string.hotspotOnTxt), hotspot.getText().toString());
        hotspot.performClick();
        assertEquals(main.getString(R.string.hotspotNotSupportedTxt), ShadowToast.getTextOfLatestToast());
        // "false" is the getter's default, so this shows that the failed tap stored nothing.
        assertEquals("false", new Utils().getConnectionStatus(main));
        assertTrue(wifiManager.isWifiEnabled());
    }

    @Test
    public void practiceCheckConfiguresTheHotspot() {
        // Only setup is needed; the assertions then read back the hotspot configuration that the
        // activity is expected to have written.
        Robolectric.buildActivity(ForMyPracticeCheck.class).setup();
        WifiConfiguration config = wifiManager.getWifiApConfiguration();
        assertEquals("", config.SSID);
        assertEquals("", config.preSharedKey);
    }
}
