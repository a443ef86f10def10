/*
 * Loads a MoPub interstitial for the code id given at construction and shows it on request,
 * recording load and failure times as Firebase Analytics user properties. Call load first, then
 * show. The loaded callback keeps the ad and sets isAdCanShow, and the failed callback drops the
 * ad reference, so after a failure showMopubInterstitialAd does nothing.
 */
package com.melvitra.base.networkManager;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubInterstitialManager {
    private String TAG = "MopubInterstitialManager";
    public boolean isAdCanShow = false;
    private Activity currentActivity;
    private String adCodeId;

    private MoPubInterstitial mInterstitial;
    private FirebaseAnalytics mFirebaseAnalytics;
    public MopubInterstitialManager(Activity activity, String codeId){
        this.currentActivity = activity;
        this.adCodeId = codeId;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    public void loadMopubInterstitialAd(){
        mInterstitial = new MoPubInterstitial(currentActivity, adCodeId);
        mInterstitial.load();
        // The listener captures this local, so each load measures its elapsed time from its own
        // start.
        long startLoadMopubInterstitialTime = System.currentTimeMillis();

        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                Log.d(TAG, "onInterstitialLoaded: ");
                mInterstitial = interstitial;
                isAdCanShow = true;
                // The property stores the elapsed milliseconds as a decimal string. For example, a
                // load finishing 1,250 ms after the start stores "1250". Each later load
                // overwrites the value.
                mFirebaseAnalytics.setUserProperty("loadMpFullAdTime", "" + (System.currentTimeMillis() - startLoadMopubInterstitialTime));

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // Nulling the field is what makes showMopubInterstitialAd skip the show after a
                // failure.
                mInterstitial = null;
               isAdCanShow = false;
                mFirebaseAnalytics.setUserProperty("FailMpFullAdTime", "" + (System.currentTimeMillis() - startLoadMopubInterstitialTime));

            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {

            }
        });
    }

    public void showMopubInterstitialAd(){
        // The check is on the reference only, not on isAdCanShow.
        if(mInterstitial!= null) {
            mInterstitial.show();
        }
    }
}
