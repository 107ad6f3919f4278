/*
 * Builds a WebView in code, makes it the whole content view, and loads the address held in the
 * privacy_url string resource.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page in a WebView.
 */
public class PrivacyWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.privacy_url));
    }
}
