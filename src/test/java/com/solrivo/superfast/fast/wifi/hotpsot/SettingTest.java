/*
 * Robolectric tests of the Setting screen: each test builds the activity through its full start-up
 * lifecycle, clicks its rows and checks the stored notification choice, the posted notification,
 * the intents started, the about dialog, up navigation and the ads. setUp rebuilds the activity
 * before every test. clickAndGetStarted pairs a click with reading the next intent the activity's
 * shadow recorded. The ad checks rely on the stub SDK, which hands over a blank ad without any
 * network.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private Setting setting;

    @Before
    public void setUp() {
        setting = Robolectric.buildActivity(Setting.class).setup().get();
    }

    /**
     * Clicks the view with this id and returns the next intent the shadow queued, or null when
     * none is queued; each call takes one intent off that queue, so an intent left unread would
     * surface on a later call.
     */
    private Intent clickAndGetStarted(int id) {
        setting.findViewById(id).performClick();
        return shadowOf(setting).getNextStartedActivity();
    }

    @Test
    public void notificationRowTogglesTheStoredChoice() {
        // getNofificationstate is called on a separate Utils with the activity as context, so the
        // assertions read what the row's click stored.
        Utils utils = new Utils();
        ShadowNotificationManager notifications = shadowOf(setting.getSystemService(NotificationManager.class));
        CheckBox box = setting.findViewById(R.id.notification_check);
        View row = setting.findViewById(R.id.notification);
        assertTrue(box.isChecked());
        // A notification is posted first so the next click can show that turning the choice off
        // leaves none under id 0.
        Utils.CustomNotification(setting);

        row.performClick();
        assertEquals("false", utils.getNofificationstate(setting));
        assertFalse(box.isChecked());
        // Turning the choice off must also cancel the notification posted above, not only store
        // the flag.
        assertNull(notifications.getNotification(0));

        row.performClick();
        assertEquals("true", utils.getNofificationstate(setting));
        assertTrue(box.isChecked());
        // Turning it back on alone posts nothing; the steps below show that a saved connection
        // status of "true" is needed as well.
        assertNull(notifications.getNotification(0));

        // Off again, so that the next click switches back on after the connection status has been
        // saved as "true".
        row.performClick();
        utils.connectionStatusSave(setting, "true");
        row.performClick();
        // The title is read from the "android.title" extra, the key Notification uses for its
        // title.
        assertEquals(setting.getString(R.string.notification_title),
                notifications.getNotification(0).extras.getString("android.title"));
    }

    @Test
    public void notificationBoxShowsTheStoredChoiceOnReturn() {
        // A controller is kept so the same activity instance can be taken through pause, stop,
        // restart, start and resume, the path a return from another screen takes.
        ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
        controller.get().findViewById(R.id.notification).performClick();
        controller.pause().stop().restart().start().resume();
        // The click alone already unchecks the box; this fails only if the return path sets the
        // box back to checked.
        assertFalse(((CheckBox) controller.get().findViewById(R.id.notification_check)).isChecked());
    }

    @Test
    public void linksOpenStoreDeveloperPageMailAndAboutDialog() {
        // The data of each started intent must equal the string resource parsed as a Uri.
        assertEquals(Uri.parse(setting.getString(R.string.app_url)), clickAndGetStarted(R.id.rateus).getData());
        assertEquals(Uri.parse(setting.getString(R.string.moreapps)), clickAndGetStarted(R.id.moreapps).getData());

        Intent mail = clickAndGetStarted(R.id.feedback);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{setting.getString(R.string.email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Worked example: a version text V on model M running release R gives the subject
        // "V[M-R]"; Robolectric supplies its own MODEL and RELEASE.
        assertEquals(setting.getString(R.string.version) + "[" + Build.MODEL + "-" + Build.VERSION.RELEASE + "]",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        setting.findViewById(R.id.aboutus).performClick();
        // ShadowDialog keeps the latest dialog shown, so the about dialog is found without a
        // reference from Setting.
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.version), ((TextView) about.findViewById(R.id.textView4)).getText().toString());
        // The dialog's button is expected to dismiss it.
        about.findViewById(R.id.dialogButton).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void upGoesToMain2ActivityAndBackFinishes() {
        // Bit test: the up arrow is on when DISPLAY_HOME_AS_UP is set among the action bar's
        // display options.
        assertTrue((setting.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // A RoboMenuItem with android.R.id.home imitates a tap on the up arrow, and the handler
        // must return true to report it handled.
        assertTrue(setting.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // NavUtils reads the parent declared for Setting in the manifest, which must name
        // Main2Activity.
        assertEquals(Main2Activity.class.getName(), NavUtils.getParentActivityIntent(setting).getComponent().getClassName());

        // A second, untouched instance is used so the finishing check below reflects only the back
        // click.
        Setting other = Robolectric.buildActivity(Setting.class).setup().get();
        ArrayList<View> back = new ArrayList<>();
        // findViewsWithText matches views whose text contains the backTxt string, ignoring case,
        // so get(0) takes the first such view in tree order.
        other.getWindow().getDecorView().findViewsWithText(back, other.getString(R.string.backTxt), View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void nativeAdAndBannerShowOnceLoaded() {
        FrameLayout placeholder = setting.findViewById(R.id.fl_adplaceholder);
        // Exactly one child shows the loaded native ad was inflated into the placeholder once.
        assertEquals(1, placeholder.getChildCount());
        NativeAdView adView = (NativeAdView) placeholder.getChildAt(0);
        // The expected headline comes from a new stub NativeAd, so the test follows whatever the
        // stub returns.
        assertEquals(new NativeAd().getHeadline(), ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.banner_ad).getVisibility());
    }
}
