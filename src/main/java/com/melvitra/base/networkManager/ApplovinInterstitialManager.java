/*
 * Loads one AppLovin MAX interstitial for the ad unit in AdManage.applovin_InterstitialAd and
 * shows it on request. loadApplovinInterstitialAd must run before showApplovinInterstitialAd,
 * because the show call reads the ad object the load creates. isAdCanShow turns true when the SDK
 * reports a load, and PangleInterstitialManger reads it.
 */
package com.melvitra.base.networkManager;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.melvitra.base.AdManage;

public class ApplovinInterstitialManager {
    private String TAG = "ApplovinInterstitialManager";
    /**
     * Set by onAdLoaded. No method in this class sets it back to false.
     */
    public boolean isAdCanShow = false;
    private Activity currentActivity;
    private MaxInterstitialAd interstitialAd;

    private int retryAttempt;
    public ApplovinInterstitialManager(Activity activity){
        this.currentActivity = activity;
    }

    public void loadApplovinInterstitialAd(){
        // Each call builds a new ad object and listener and replaces the previous ones.
        interstitialAd = new MaxInterstitialAd(AdManage.applovin_InterstitialAd, currentActivity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
                isAdCanShow = true;
                Log.d(TAG, "applovinAdLoaded: ");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(TAG, "ApplovinAdLoadFailed: ");


            }


            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        interstitialAd.loadAd();
    }

    public void showApplovinInterstitialAd(){
        // The SDK decides readiness, and an ad that is not ready is skipped without any callback
        // or log.
        if(interstitialAd.isReady()){
            interstitialAd.showAd();
        }
    }
}
