/*
 * Activity that, on creation, inflates its layout, hands itself to a new MyOreoWifiManager and
 * calls configureHotspot with two empty strings.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ForMyPracticeCheck extends AppCompatActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_my_practice_check);
        // Set before the manager is built, because the manager receives this field.
        context = this;

        MyOreoWifiManager wifiAp = new MyOreoWifiManager(context);
        wifiAp.configureHotspot("", "");
    }


}
