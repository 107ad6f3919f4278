/*
 * Reads the hotspot state through a reflective call to isWifiApEnabled and labels one button with
 * the opposite action. A tap flips that state, saves it through Utils.connectionStatusSave as
 * "true" or "false", and posts or cancels notification 0 to match. Any reflection failure reads as
 * off. On a device without the hidden methods, the button therefore always offers to turn the
 * hotspot on.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

import java.lang.reflect.Method;

/**
 * Main screen below Android O: switches the hotspot through WifiManager's hidden methods, keeps
 * the connection status and the hotspot notification in step, and opens Setting.
 */
public class Main2Activity extends AppCompatActivity {
    private Button hotspotButton;
    private WifiManager wifiManager;
    private Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        hotspotButton = findViewById(R.id.hotspotButton);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        utils = new Utils();
        showHotspotState();
    }

    /**
     * Any failure of the reflective call, including a missing method or a null result, counts as
     * off.
     */
    private boolean isHotspotOn() {
        try {
            return (Boolean) wifiManager.getClass().getMethod("isWifiApEnabled").invoke(wifiManager);
        } catch (Exception e) {
            return false;
        }
    }

    private void showHotspotState() {
        // The label names what a tap will do: the off text while the hotspot is on, the on text
        // while it is off.
        hotspotButton.setText(isHotspotOn() ? R.string.hotspotOffTxt : R.string.hotspotOnTxt);
    }

    /**
     * Turns the hotspot on (wifi off first) or off. Where the hidden method is missing, only a
     * toast is shown and nothing is stored.
     */
    public void HotspotClick(View view) {
        // The target state is fixed before the call, so the stored status and the notification
        // follow the requested state rather than a fresh read.
        boolean turnOn = !isHotspotOn();
        try {
            // The method is looked up before wifi is touched. A device that lacks it therefore
            // keeps wifi as it was, which Main2ActivityTest checks.
            Method setWifiApEnabled = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            if (turnOn) {
                Utils.wifiOn(this, false);
            }
            // Wifi goes off only on the way on; turning the hotspot off does not switch wifi back
            // on.
            setWifiApEnabled.invoke(wifiManager, null, turnOn);
        } catch (Exception e) {
            Toast.makeText(this, R.string.hotspotNotSupportedTxt, Toast.LENGTH_SHORT).show();
            return;
        }
        utils.connectionStatusSave(getApplicationContext(), String.valueOf(turnOn));
        // Id 0 is the id CustomNotification posts, so cancel removes it. Turning on posts it only
        // if the stored choice is "true", which is also the default when nothing has been saved.
        if (!turnOn) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
        } else if (utils.getNofificationstate(getApplicationContext()).equals("true")) {
            Utils.CustomNotification(getApplicationContext());
        }
        showHotspotState();
    }

    /**
     * Opens Setting, through InterstitialAdsActivity with 1 when an ad is held.
     */
    public void SettingClick(View view) {
        // Extra value 1 is the one InterstitialAdsActivityTest maps to Setting.
        if (Utils.mInterstitialAd != null) {
            Intent intent = new Intent(this, InterstitialAdsActivity.class);
            intent.putExtra(Utils.SaveStateOfReturnActivity, 1);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, Setting.class));
        }
    }
}
