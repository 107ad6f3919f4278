/*
 * Builds a WPA-PSK WifiConfiguration from a name and a password and passes it to the hidden setter
 * by reflection. The WifiManager is taken once, in the constructor, from the application context.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Sets the hotspot's name and password through WifiManager's hidden setWifiApConfiguration.
 */
public class MyOreoWifiManager {
    private WifiManager wifiManager;

    public MyOreoWifiManager(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void configureHotspot(String name, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = name;
        config.preSharedKey = password;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        // Any failure of the reflective call is only printed, so the caller gets no sign of
        // whether the configuration was applied.
        try {
            wifiManager.getClass().getMethod("setWifiApConfiguration", WifiConfiguration.class)
                    .invoke(wifiManager, config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
