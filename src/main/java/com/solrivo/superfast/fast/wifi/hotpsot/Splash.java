/*
 * Launch screen: it loads a banner, and an interstitial when none is cached, then plays an image
 * animation and text animations. desText fades in again at 1.5 s, the bottom layout with the start
 * button appears at 4.5 s, and the button shakes 50 ms after that. The policy row opens
 * PrivacyWebView only when connected and otherwise shows a custom toast. The start button picks
 * the next screen from the Android version and whether an interstitial is loaded, then finishes
 * the splash.
 */
package com.solrivo.superfast.fast.wifi.hotpsot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

public class Splash extends AppCompatActivity implements View.OnClickListener {
    /**
     * Delay in milliseconds before the bottom layout with the start button is shown.
     */
    private static int SPLASH_TIME_OUT = 4500;
    Animation shakeAnim, fadeInAnim;
    Button startButton;
    Context context;
    LinearLayout policyLay, splashBottomLay;
    TextView policyText,agreeText,desText,startingText;
    private AdView adview;
    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = Splash.this;

        adview = findViewById(R.id.banner_ad);
        adview.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {

                adview.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

//        Admobe Interstitial Ads
        if (Utils.mInterstitialAd==null) {
            Utils.forInterstitialLoad(context);
        }


        splashBottomLay = findViewById(R.id.splashBottomLay);
        policyLay = findViewById(R.id.policyLay);
        startButton = findViewById(R.id.startButton);
        policyText = findViewById(R.id.policyText);
        agreeText = findViewById(R.id.agreeText);
        startingText=findViewById(R.id.startingText);


        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        startingText.setTypeface(face);
        policyText.setTypeface(face);
        agreeText.setTypeface(face);
        desText=findViewById(R.id.desText);
        desText.setTypeface(face);

        policyLay.setOnClickListener(this);
        startButton.setOnClickListener(this);
        ImageView imageView = findViewById(R.id.splashimage);
        // The cast requires splashimage's drawable to implement Animatable; any other drawable
        // throws ClassCastException here.
        Animatable animation = (Animatable) imageView.getDrawable();
        animation.start();

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.textpathview);
        startingText.startAnimation(anim);

        fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        desText.startAnimation(fadeInAnim);

        // After 1500 ms desText gets a second fade-in and is made visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                desText.startAnimation(fadeInAnim);
                desText.setVisibility(View.VISIBLE);
            }
        }, 1500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splashBottomLay.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        shakeAnim = AnimationUtils.loadAnimation(Splash.this, R.anim.shaking_anim);
                        // A repeat count of 10 means 11 runs in total, so at 150 ms each the shake
                        // lasts about 1650 ms.
                        shakeAnim.setRepeatCount(10);
                        shakeAnim.setDuration(150);
                        startButton.startAnimation(shakeAnim);

                    }
                }, 50);

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Returns true only when there is an active network, its type is Wi-Fi or mobile, and it
     * reports connected. The non-short-circuit | evaluates both comparisons, but the result
     * matches ||.
     */
    private boolean checkWifiConnect() {
        boolean connect = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI | networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                if (networkInfo.isConnected()) {
                    connect = true;
                }
            } else {
                connect = false;
            }
        } else {
            connect = false;
        }
        return connect;
    }


    private void noInternetToast() {


        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.internet_toast_layut, findViewById(R.id.toast_layout_root));


        Toast toast = new Toast(getApplicationContext());
        // Shown at the bottom of the screen, raised 150 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 150);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.policyLay:
                if (checkWifiConnect()) {
                    startActivity(new Intent(this, PrivacyWebView.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {

                    noInternetToast();
                }
                break;

            case R.id.startButton:
                  // On API 26 and above, the extra under Utils.SaveStateOfReturnActivity is 2, and
                  // with no interstitial NewActivityForOreo opens. Below API 26 it is 0, and
                  // Main2Activity opens. Every branch calls finish so that Back does not return to
                  // the splash.
                  if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                      if (Utils.mInterstitialAd != null) {
                          Intent intent=new Intent(context,InterstitialAdsActivity.class);
                          intent.putExtra(Utils.SaveStateOfReturnActivity,2);
                          startActivity(intent);
                          overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          finish();
                      }else {
                          startActivity(new Intent(this, NewActivityForOreo.class));
                          overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          finish();
                      }
                  }else {
                      if (Utils.mInterstitialAd != null) {
                          Intent intent=new Intent(context,InterstitialAdsActivity.class);
                          intent.putExtra(Utils.SaveStateOfReturnActivity,0);
                          startActivity(intent);
                          overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                          finish();
                      } else {
                      startActivity(new Intent(this, Main2Activity.class));
                      overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                      finish();

                  }
                }
                break;
        }
    }

}
