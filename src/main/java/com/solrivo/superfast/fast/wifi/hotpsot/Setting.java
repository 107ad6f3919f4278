/*
 * Settings screen: it loads a banner and a native ad, lets the user turn a saved notification
 * preference on or off, and offers rating, more apps, a feedback email and an about dialog.
 * onCreate starts the ad loads, then binds the rows in Initialization, and onResume syncs the
 * checkbox from the saved "true"/"false" string. The notification row flips that string through
 * Utils, then either cancels notification 0 or posts the custom notification. The loaded native ad
 * is held in a field so it can be destroyed when replaced and when the activity is destroyed.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

public class Setting extends AppCompatActivity {
    CheckBox checkBox;
    RelativeLayout moreApps, feedBack, rateUs, aboutUS, notification;
    Typeface tf;
    Context context;
    Utils utils;
    private AdView adview;
    /**
     * Cached copy of the saved notification preference, which is kept as the text "true" or
     * "false" rather than a boolean.
     */
    String checkboxStatus;
    LinearLayout adContainer;
    /**
     * The native ad currently on screen; any earlier ad is destroyed before this is replaced.
     */
    private NativeAd nativeAd;
    RelativeLayout nativeContainerLay,nativeDummyContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        // The font must be loaded before Initialization and DialogAboutUs run, because both apply
        // it to their labels.
        tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        utils = new Utils();
        // onResume reads it again, so a change made before the screen returns is shown.
        checkboxStatus = utils.getNofificationstate(getApplicationContext());

        context = Setting.this;
        // An interstitial load starts only when the static Utils slot is empty, so an ad already
        // loaded from another screen is reused rather than requested twice.
        if (Utils.mInterstitialAd==null) {
            Utils.forInterstitialLoad(context);
        }

                NativeAdIntegration();
        //For Banner Ads
        adview = findViewById(R.id.banner_ad);
        // The banner is made visible only from onAdLoaded, so a failed load leaves it as the
        // layout set it.
        adview.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                adview.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // Runs last in onCreate; checkBox is assigned here, and onResume dereferences it, which
        // works because onResume always follows onCreate.
        Initialization();
    }

    public void SettingBackClick(View view) {
        finish();
    }

    private void Initialization() {
        aboutUS = findViewById(R.id.aboutus);
        rateUs = findViewById(R.id.rateus);
        feedBack = findViewById(R.id.feedback);
        moreApps = findViewById(R.id.moreapps);
        notification = findViewById(R.id.notification);
        checkBox = findViewById(R.id.notification_check);
        TextView shwnotificationtxt = findViewById(R.id.shwnotificationtxt);
        TextView abtustxt = findViewById(R.id.abtustxt);
        TextView rateustxt = findViewById(R.id.rateustxt);
        TextView feedbacktxt = findViewById(R.id.feedbacktxt);
        TextView moreappstext = findViewById(R.id.moreappstext);



        shwnotificationtxt.setTypeface(tf);
        abtustxt.setTypeface(tf);
        rateustxt.setTypeface(tf);
        feedbacktxt.setTypeface(tf);
        moreappstext.setTypeface(tf);


        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox shows the current state, so a checked box means turn off. The
                // "false" value is saved before cancellNotificaiton runs because that method reads
                // the saved value back and cancels only when it is "false".
                if (checkBox.isChecked()) {
                    utils.notificationStateSave(getApplicationContext(), "false");
                    cancellNotificaiton();
                    checkBox.setChecked(false);
                } else {
                    utils.notificationStateSave(getApplicationContext(), "true");
                        checkBox.setChecked(true);
                    // Turning on posts the notification only when the saved connection status is
                    // "true"; otherwise only the preference changes.
                    if (utils.getConnectionStatus(getApplicationContext()).equals("true"))
                        Utils.CustomNotification(getApplicationContext());
                }
                Log.i("Status", "From Setting:" + utils.getNofificationstate(getApplicationContext()));

            }
        });

    }


    /**
     * Cancels notification id 0 only after re-reading the saved state; any value other than
     * "false" leaves the notification in place.
     */
    private void cancellNotificaiton() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (utils.getNofificationstate(getApplicationContext()).equals("false"))
            notificationManager.cancel(0);
        else if (utils.getNofificationstate(getApplicationContext()).equals("true")) ;

    }


    @Override
    protected void onResume() {
        super.onResume();
        checkboxStatus = utils.getNofificationstate(getApplicationContext());
        // A saved value other than "true" or "false" leaves the checkbox as it was.
        if (checkboxStatus.equals("true")) {
            Log.i("checkbox", ""+checkboxStatus);
            checkBox.setChecked(true);
        } else if (checkboxStatus.equals("false")) {
            checkBox.setChecked(false);
            Log.i("checkbox", ""+checkboxStatus);
        }




    }

    /**
     * Opens the app_url string resource with ACTION_VIEW and shows a toast when no installed
     * activity can handle it.
     */
    public void RateusClick(View view) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.app_url)));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Not Found Activity", Toast.LENGTH_SHORT).show();
        }

    }


    public void aboutusClick(View view) {

        DialogAboutUs();
    }

    /**
     * Catches any Exception, not only ActivityNotFoundException, so a bad moreapps URL also ends
     * in the toast.
     */
    public void moreappsClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.moreapps)));
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Not Found Browser", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * For example, on model M1 running release 13 the subject is the version string followed by
     * "[M1-13]". The body is left empty, and the message/rfc822 type limits the chooser to apps
     * that handle email.
     */
    public void feedbackClick(View view) {

        try {
            String AndroidVersion = Build.VERSION.RELEASE;
            String deviceModel = Build.MODEL;
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            String[] to = {getResources().getString(R.string.email)};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
            String android = getResources().getString(R.string.version) + "[" + deviceModel + "-" + AndroidVersion + "]";
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, android);
            String message = "";
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(emailIntent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Please Install app for email", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Builds a titleless Dialog from alert_aboutus, applies the light font to its text views and
     * closes it from dialogButton. Any exception is shown as a toast with its message.
     */
    public void DialogAboutUs() {
        try {
            final Dialog dialog = new Dialog(Setting.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater li = LayoutInflater.from(Setting.this);
            View promptsView = li.inflate(R.layout.alert_aboutus, null);


            TextView tvabout = promptsView.findViewById(R.id.textView2);
            TextView tvversion = promptsView.findViewById(R.id.textView4);
            TextView txtHeader = promptsView.findViewById(R.id.textView2);
            RelativeLayout dialogButton = promptsView.findViewById(R.id.dialogButton);

            tvabout.setTypeface(tf);
            tvversion.setTypeface(tf);
            txtHeader.setTypeface(tf);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });


            dialog.setContentView(promptsView);

            dialog.show();
        } catch (Exception e) {
            Toast.makeText(Setting.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The Up/Home item goes to the parent activity with a fade transition; every other item goes
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    /**
     * Requests a native ad with the native_id unit. When one arrives, it is dropped if the
     * activity is gone, finishing or being recreated. Otherwise the previous ad is destroyed, the
     * new one is stored and filled into an ad_unified view, and that view replaces the contents of
     * fl_adplaceholder.
     */
    private void NativeAdIntegration() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));


        // OnNativeAdLoadedListener implementation.
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        boolean isDestroyed = false;
                        // isDestroyed exists only from API 17, so on older devices only
                        // isFinishing and isChangingConfigurations are checked.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();
                        }

                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        // You must call destroy on old ads when you are done with them,
                        // otherwise you will have memory leaks.
                        if (Setting.this.nativeAd != null) {
                            Setting.this.nativeAd.destroy();
                        }
                        Setting.this.nativeAd = nativeAd;
                        FrameLayout frameLayout =findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        Utils.populateNativeAdView(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {


            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());


    }







    @Override
    protected void onDestroy() {
        // Releases the held native ad before the activity goes away; an ad that arrives later is
        // destroyed by the check in onNativeAdLoaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
