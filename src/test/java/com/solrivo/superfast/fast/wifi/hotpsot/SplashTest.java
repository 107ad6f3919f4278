/*
 * Robolectric tests of the Splash screen: the delayed reveal of its bottom layout, where the start
 * button leads with and without a held interstitial on Oreo and older API levels, and the privacy
 * link's network check. Network type and SDK level are faked through Robolectric shadows and
 * reflection. The static Utils.mInterstitialAd outlives each test, so setUp clears it before
 * building the activity.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Splash splash;

    @Before
    public void setUp() {
        // Cleared before building, so any ad held after setup came from Splash's own load.
        Utils.mInterstitialAd = null;
        splash = Robolectric.buildActivity(Splash.class).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Fakes a connected active network of the given ConnectivityManager type; the arguments are
     * detailed state, type, subtype 0, available true and state.
     */
    private void setActiveNetwork(int type) {
        ConnectivityManager connectivityManager = splash.getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void bottomLayoutAndBannerShowAfterLoadingAndTimeOut() {
        View bottom = splash.findViewById(R.id.splashBottomLay);
        // Gone right after setup and visible once 4500 ms of main-looper time have passed, so the
        // reveal is a delayed step due no later than that.
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.banner_ad).getVisibility());
        // idleFor advances the paused main looper's clock and runs every task due within that
        // span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.desText).getVisibility());
    }

    @Test
    public void startGoesThroughInterstitialWithTwoWhenAnAdIsHeld() {
        // Splash's own load has delivered an ad by now.
        splash.findViewById(R.id.startButton).performClick();
        Intent intent = nextStarted();
        assertEquals(InterstitialAdsActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of reading as 0.
        assertEquals(2, intent.getIntExtra(Utils.SaveStateOfReturnActivity, -1));
        // Splash is expected to finish itself once the next screen is started.
        assertTrue(splash.isFinishing());

        // With the static ad cleared, the click is expected to start NewActivityForOreo directly
        // instead of the interstitial screen.
        Utils.mInterstitialAd = null;
        splash.findViewById(R.id.startButton).performClick();
        assertEquals(NewActivityForOreo.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startBelowOreoOpensMain2Activity() {
        // SDK_INT is static final, so ReflectionHelpers overwrites it with N_MR1, the last level
        // below Oreo, and the finally block restores it so later tests see the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            splash.findViewById(R.id.startButton).performClick();
            Intent intent = nextStarted();
            assertEquals(InterstitialAdsActivity.class.getName(), intent.getComponent().getClassName());
            // Below Oreo the return-activity extra is 0 rather than 2.
            assertEquals(0, intent.getIntExtra(Utils.SaveStateOfReturnActivity, -1));

            Utils.mInterstitialAd = null;
            splash.findViewById(R.id.startButton).performClick();
            // Without an ad, Main2Activity takes the place of NewActivityForOreo as the direct
            // target below Oreo.
            assertEquals(Main2Activity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void privacyLinkOpensThePolicyPageWhenConnected() {
        setActiveNetwork(ConnectivityManager.TYPE_WIFI);
        splash.findViewById(R.id.policyLay).performClick();
        Intent intent = nextStarted();
        assertEquals(PrivacyWebView.class.getName(), intent.getComponent().getClassName());

        // The started intent is replayed into a new PrivacyWebView so the URL it loads can be
        // checked.
        PrivacyWebView page = Robolectric.buildActivity(PrivacyWebView.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // The WebView is taken as the first child of the content frame, so this relies on it being
        // the content view; its shadow records the last URL loaded.
        assertEquals(page.getString(R.string.privacy_url), shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void privacyLinkShowsTheToastWithoutWifiOrMobileNetwork() {
        // Ethernet counts as connected but is neither Wi-Fi nor mobile, so the link must show a
        // toast instead of opening the page.
        setActiveNetwork(ConnectivityManager.TYPE_ETHERNET);
        splash.findViewById(R.id.policyLay).performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        // A null active network, as with no connection at all, also gives a toast; shownToastCount
        // counts every toast of this test, hence 1 and then 2.
        shadowOf(splash.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        splash.findViewById(R.id.policyLay).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        // Neither click queued an intent.
        assertNull(nextStarted());
    }
}
