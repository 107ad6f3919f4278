package com.solrivo.superfast.fast.wifi.hotpsot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.solrivo.superfast.fast.wifi.hotpsot.utils.Utils;

/**
 * Shows the interstitial held in Utils, then opens the screen chosen by the int extra: 0
 * Main2Activity, 1 Setting, 2 NewActivityForOreo. With no ad held, that screen opens at once.
 */
public class InterstitialAdsActivity extends Activity {
    private int val;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);

        context = this;
        try {
            // Without any extras, this throws and is caught below, so no ad is shown or loaded. If
            // the key is absent, getInt returns 0.
            val = getIntent().getExtras().getInt(Utils.SaveStateOfReturnActivity);

            if (Utils.mInterstitialAd != null) {


                Utils.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {



                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        super.onAdShowedFullScreenContent();
                    }


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Any other value opens nothing and leaves this activity showing. The
                        // shared ad is cleared before leaving, so the next caller loads a fresh
                        // one.
                        if (val == 0) {

                            Intent returnIntent = new Intent(context, Main2Activity.class);

                            Utils.mInterstitialAd=null;
                            startActivity(returnIntent);
                            finish();
                        } else if (val == 1) {

                            Intent returnIntent = new Intent(context, Setting.class);
                            Utils.mInterstitialAd=null;
                            startActivity(returnIntent);
                            finish();

                        } else if (val == 2) {
                            Intent returnIntent = new Intent(context, NewActivityForOreo.class);
                            Utils.mInterstitialAd=null;
                            startActivity(returnIntent);
                            finish();
                        }




                    }


                });
                Utils.mInterstitialAd.show(InterstitialAdsActivity.this);


            } else {

                // With no ad ready, a load is started for the next caller and the chosen screen
                // opens at once.
                Utils.forInterstitialLoad(context);
                Class<?>[] screens = {Main2Activity.class, Setting.class, NewActivityForOreo.class};
                startActivity(new Intent(context, screens[val]));
                finish();


            }


        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }






    }
}
