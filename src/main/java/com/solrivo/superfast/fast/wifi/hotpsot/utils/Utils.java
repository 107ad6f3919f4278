/*
 * The static helpers read live system state, the wifi NetworkInfo and the mobile_data global
 * setting, and switch wifi, mobile data and the hotspot notification. The instance methods read
 * and write two string keys, "notification" and "connection". mInterstitialAd is shared by the
 * screens: forInterstitialLoad fills it later, when the load finishes. Screens branch on whether
 * it is null to decide whether to go through InterstitialAdsActivity.
 */
package com.solrivo.superfast.fast.wifi.hotpsot.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solrivo.superfast.fast.wifi.hotpsot.Main2Activity;
import com.solrivo.superfast.fast.wifi.hotpsot.R;

/**
 * Shared helpers: the held interstitial, network and hotspot switches, the hotspot notification,
 * and the stored choices, kept as the strings "true" or "false" in one preferences file.
 */
public class Utils {
    /** Key of the int extra that tells InterstitialAdsActivity which screen to open next. */
    public static final String SaveStateOfReturnActivity = "SaveStateOfReturnActivity";
    /**
     * Null means no ad is ready; Main2Activity.SettingClick branches on this, and
     * InterstitialAdsActivityTest expects the field to be cleared once an ad has been used.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Both stored keys live in this one file.
     */
    private static final String PREFS = "hotspot_prefs";
    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * stay equal.
     */
    private static final String CHANNEL_ID = "hotspot";

    /** Loads an interstitial and holds it in mInterstitialAd; a failed load leaves null there. */
    public static void forInterstitialLoad(Context context) {
        // The result arrives later through the callback, so the field keeps its earlier value
        // until then; the tests idle the main looper before they check it.
        InterstitialAd.load(context, context.getString(R.string.interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load also drops any ad held from an earlier load.
                        mInterstitialAd = null;
                    }
                });
    }

    public static NetworkInfo WifiStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileDataEnable(Context context) {
        // The default of 1 makes a missing setting read as data on. Example: 1 gives true, while 0
        // or any other value, such as 2, gives false.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) == 1;
    }

    public static void wifiOn(Context context, boolean enable) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enable);
    }

    /** Works below API 21 only, where ConnectivityManager still has setMobileDataEnabled. */
    public static void mobileDataonOff(Context context, boolean enable) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // A failure is only printed, so the caller cannot tell whether mobile data changed.
            connectivityManager.getClass().getMethod("setMobileDataEnabled", boolean.class)
                    .invoke(connectivityManager, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the headline, body and call-to-action texts and registers each view with the ad view,
     * then calls setNativeAd last, after the asset views are in place.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }

    /** Posts notification 0, which says the hotspot is on and opens Main2Activity. */
    public static void CustomNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Creating a channel with an existing id again updates
        // it rather than adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and above; request code 0 is the
        // only one used here.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, Main2Activity.class), PendingIntent.FLAG_IMMUTABLE);
        // Id 0 is the id Main2Activity cancels; posting again replaces the same notification
        // rather than adding one.
        notificationManager.notify(0, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.mobilehotspot_img)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(pendingIntent)
                .build());
    }

    public String getNofificationstate(Context context) {
        // Defaults to "true", so notifications are on until "false" is saved. Main2Activity
        // compares the value with equals("true"), so any other string reads as off.
        return prefs(context).getString("notification", "true");
    }

    public void notificationStateSave(Context context, String state) {
        prefs(context).edit().putString("notification", state).apply();
    }

    public String getConnectionStatus(Context context) {
        // Defaults to "false" until connectionStatusSave has stored a value.
        return prefs(context).getString("connection", "false");
    }

    public void connectionStatusSave(Context context, String status) {
        prefs(context).edit().putString("connection", status).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
