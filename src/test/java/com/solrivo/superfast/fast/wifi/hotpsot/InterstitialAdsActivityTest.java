/*
 * Runs InterstitialAdsActivity under Robolectric with the int extra SaveStateOfReturnActivity,
 * then checks which screen it starts, that it finishes, and what it leaves in
 * Utils.mInterstitialAd. Because that field is static and shared between tests, each case sets up
 * the held-ad state itself before it starts the activity.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() drives the activity through create, start and resume, so it has already acted on the
     * extra when get returns.
     */
    private InterstitialAdsActivity show(int next) {
        Intent intent = new Intent(app, InterstitialAdsActivity.class).putExtra(Utils.SaveStateOfReturnActivity, next);
        return Robolectric.buildActivity(InterstitialAdsActivity.class, intent).setup().get();
    }

    @Test
    public void heldAdOpensTheChosenScreenWhenDismissed() {
        // The array index is the extra value: 0 opens Main2Activity, 1 opens Setting, 2 opens
        // NewActivityForOreo.
        Class<?>[] screens = {Main2Activity.class, Setting.class, NewActivityForOreo.class};
        for (int next = 0; next < screens.length; next++) {
            // The ad is loaded again on each pass, because the previous pass left the field null.
            Utils.forInterstitialLoad(app);
            shadowOf(getMainLooper()).idle();
            assertNotNull(Utils.mInterstitialAd);
            InterstitialAdsActivity activity = show(next);
            assertEquals(screens[next].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertNull(Utils.mInterstitialAd);
        }
    }

    @Test
    public void withoutAHeldAdTheChosenScreenOpensAndALoadStarts() {
        // Cleared first, because an ad left over from another test would send the activity down
        // the ad branch.
        Utils.mInterstitialAd = null;
        InterstitialAdsActivity activity = show(1);
        assertEquals(Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Expects an ad to be held as soon as setup returns, with no looper idle in between.
        assertNotNull(Utils.mInterstitialAd);
    }
}
