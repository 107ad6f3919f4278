/*
 * Decides each step from two live reads through Utils: the wifi NetworkInfo and the mobile_data
 * global setting. A connected wifi takes priority over mobile data being off. The label is set in
 * three places: onResume, GoToSetting right after it turns wifi off, and onActivityResult for
 * request 1. The banner stays hidden until an ad loads. Back goes through an exit dialog whose
 * buttons are inflated and wired again each time it opens.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

/**
 * Screen that guides the user to a hotspot in three steps: turn wifi off, turn mobile data on,
 * then open the system tethering settings. onResume and GoToSetting check these steps in the same
 * order.
 */
public class NewActivityForOreo extends AppCompatActivity {


    private TextView TitleTxt, subTxt;
    private TextView tit, bodytxt,moreapps,minimize,exit;
    private Button wifiHotSpotBtn;
    /**
     * Set to this activity in onCreate; exitDialog depends on it being an activity, not the
     * application context.
     */
    private Context context;
    /**
     * Both onResume and GoToSetting refresh this before using it, so neither decides on a value
     * left over from the other.
     */
    private boolean checkMobileDataState;


    /**
     * These views are reassigned on every exitDialog call, so they refer only to the most recently
     * built dialog.
     */
    private RelativeLayout ratelay, notnowBtn, starLayMain, moreAppbtn;
    private ImageView handImg, rateStarImage1, rateStarImage2, rateStarImage3, rateStarImage4, rateStarImage5;
    private AdView adview;
    private RelativeLayout nativeContainerLay, nativeDummyContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_oreo);
        TitleTxt = findViewById(R.id.TitleOreoTxt);
        subTxt = findViewById(R.id.SubTitleOreoTxt);
        context = this;
        wifiHotSpotBtn = findViewById(R.id.ButtonToOnWifiHotSpot);
        // App's typefaces are already set here, because Application.onCreate runs before any
        // activity is created.
        TitleTxt.setTypeface(App.RobotoBold);
        subTxt.setTypeface(App.RobotoRegular);

        wifiHotSpotBtn.setTypeface(App.RobotoRegular);


        adview = findViewById(R.id.banner_ad);

        // The banner becomes visible only after an ad has loaded, so no empty ad area shows before
        // then.
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adview.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        // The load starts only after the listener is attached, so an ad that loads at once still
        // makes the banner visible.
        adview.loadAd(new AdRequest.
                Builder().
                build());

    }


    /**
     * Back opens the exit dialog instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }

    /**
     * Re-reads wifi and mobile data state each time the screen returns, including from the
     * settings screens GoToSetting opens, so the label always names the current step.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both reads happen on every resume, so a change made in the settings screens shows up as
        // soon as the user comes back.
        NetworkInfo mWifiState = Utils.WifiStatus(context);
        // If the device has no mobile_data setting, data counts as on, because isMobileDataEnable
        // defaults to 1.
        checkMobileDataState = Utils.isMobileDataEnable(context);

        // Button label tells the next step: turn off wifi, turn on mobile data, or turn on hotspot
        if (mWifiState.isConnected()) {
            // Example: wifi connected with data on still shows the wifi step, because the wifi
            // check comes first.
            wifiHotSpotBtn.setText(getString(R.string.buttonTxtforWifiState));
        } else if (!checkMobileDataState) {
            wifiHotSpotBtn.setText(getString(R.string.buttonTxtforMobileDataState));
        } else {
            wifiHotSpotBtn.setText(getString(R.string.buttonTxtforHotSpotState));
        }
    }


    /**
     * Click handler for the main button. Each tap performs one step, in the same order onResume
     * uses for the label.
     */
    public void GoToSetting(View view) {
        // Both values are read again here rather than taken from onResume, because either may have
        // changed while the screen was open.
        checkMobileDataState = Utils.isMobileDataEnable(context);
        NetworkInfo mWifiState = Utils.WifiStatus(context);
        if (mWifiState.isConnected()) {


            // Turns wifi off and moves the label to the next step at once, without waiting for
            // onResume.
            Utils.wifiOn(context, false);
            // Example: with data already on, the label jumps straight to the hotspot step; with
            // data off, it shows the mobile data step.
            wifiHotSpotBtn.setText(getString(checkMobileDataState ? R.string.buttonTxtforHotSpotState : R.string.buttonTxtforMobileDataState));

        } else if (!checkMobileDataState) {

            // Below API 21, mobile data is switched directly through Utils. From API 21 on, the
            // user is sent to the system data usage screen instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                // The label is left as it is here, so it still names the mobile data step until
                // onResume or another tap reads the state again.
                Utils.mobileDataonOff(context, true);

            } else {
                //start in 5.0
                Intent intent = new Intent("android.intent.action.MAIN");
                // Names a settings activity by its class. If a device's settings app lacks that
                // class, a short toast says so.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                // The guidance toast is shown before the launch, so it appears even when the
                // launch fails and the "Not Found Activity" toast follows.
                CustomeToast(1);
                // Request code 1 is the only code onActivityResult acts on. Code 2 below gets no
                // handling there.
                try {
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Not Found Activity", Toast.LENGTH_SHORT).show();
                }
            }


        } else {

            // Launches TetherSettings by its class name as a launcher-style MAIN intent in a new
            // task.
            final Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Value 2 selects the hotspot image in CustomeToast.
            CustomeToast(2);

            try {
                startActivityForResult(intent, 2);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "Not Found Activity", Toast.LENGTH_SHORT).show();
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the data usage screen advances the label here. onResume
        // relabels from the live state in any case.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // data is read without a null check, so a RESULT_OK return for request 1 must carry an
            // Intent.
            String result = data.getStringExtra("result");
            wifiHotSpotBtn.setText(getString(R.string.buttonTxtforHotSpotState));

        }
    }

    /**
     * Shows a long toast at the top of the screen with a custom layout. Value 1 uses the mobile
     * data image; any other value uses the hotspot image. The check image's background must be an
     * AnimationDrawable, or the cast below throws.
     */
    public void CustomeToast(int value) {
        LayoutInflater inflater = getLayoutInflater();

        View layout = inflater.inflate(R.layout.toast_layout, findViewById(R.id.toast_layout_root));
        ImageView img = layout.findViewById(R.id.handImg);
        ImageView checkimg = layout.findViewById(R.id.checkImg);
        ImageView imgbback = layout.findViewById(R.id.mainbackImg);
        if (value == 1) {
            imgbback.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobiledata_img));
        } else {
            imgbback.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobilehotspot_img));
        }
        // Uses the same zoom_in_out animation as the hand image in the exit dialog.
        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
        img.startAnimation(animation1);
        AnimationDrawable animationDrawable = (AnimationDrawable) checkimg.getBackground();
        animationDrawable.start();


        // The toast is built on the application context and takes the inflated layout as its view,
        // so it is not tied to this activity's window.
        Toast toast = new Toast(getApplicationContext());

        // Top gravity with zero offsets puts the toast at the top edge of the screen.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }


    /**
     * Builds the exit dialog. Only "not now" finishes the activity. The rate and star links open
     * the store page and close the dialog. The more-apps link leaves the dialog open.
     */
    public void exitDialog() {

        // Uses the activity as context, because a dialog window needs an activity.
        final Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView below; requesting it after
        // content is set makes the Dialog throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.exit_dialog, null);

        notnowBtn = view.findViewById(R.id.notnowlay);
        ratelay = view.findViewById(R.id.ratelay);
        moreAppbtn = view.findViewById(R.id.freeapplay);
        starLayMain = view.findViewById(R.id.starLay);
        rateStarImage1 = view.findViewById(R.id.star1);
        rateStarImage2 = view.findViewById(R.id.star2);
        rateStarImage3 = view.findViewById(R.id.star3);
        rateStarImage4 = view.findViewById(R.id.star4);
        rateStarImage5 = view.findViewById(R.id.star5);
        handImg = view.findViewById(R.id.handImg);
        tit = view.findViewById(R.id.textView3);
        bodytxt = view.findViewById(R.id.textView4);
        moreapps = view.findViewById(R.id.textView5);
        minimize = view.findViewById(R.id.textView7);
        exit = view.findViewById(R.id.textView6);

        // The dialog's texts use the same App typefaces as the main screen.
        tit.setTypeface(App.RobotoBold);
        bodytxt.setTypeface(App.RobotoRegular);
        moreapps.setTypeface(App.RobotoBold);
        minimize.setTypeface(App.RobotoBold);
        exit.setTypeface(App.RobotoBold);
        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
        handImg.startAnimation(animation1);

        // The star row and the rate row run the same action: open app_url and cancel the dialog.
        starLayMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_url)));
                startActivity(goToMarket);
                dialog.cancel();
            }
        });
        ratelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_url)));
                startActivity(goToMarket);
                dialog.cancel();

            }
        });
        // finish only marks the activity to close; cancel still dismisses the dialog in the same
        // click, so no dialog outlives the activity.
        notnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.cancel();
            }
        });
        // Because the dialog is not cancelled here, the user still finds it open after returning
        // from the store, which NewActivityForOreoTest checks.
        moreAppbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_url)));
                startActivity(goToMarket);

            }
        });
        // The content view is set after every view is wired, and show() is the last step.
        dialog.setContentView(view);
        dialog.show();
    }


}
