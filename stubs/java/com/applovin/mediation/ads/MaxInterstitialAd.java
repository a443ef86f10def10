/**
 * Stand-in for the AppLovin MAX SDK's MaxInterstitialAd: loads answer onAdLoadFailed (code 204,
 * "no fill"), posted on the main thread, unless AppLovinSdk.fillForTest is set.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {

    /** Error code reported for "no fill". */
    public static final int NO_FILL_CODE = 204;

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** The answer is posted; the listener is read when it runs. */
    public void loadAd() {
        final boolean fill = AppLovinSdk.fillForTest;
        post(new Runnable() {
            @Override
            public void run() {
                loadedAd = fill ? new MaxAd(adUnitId) : null;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(loadedAd);
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError(NO_FILL_CODE, "no fill"));
                }
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /** For a loaded ad posts onAdDisplayed then onAdHidden; otherwise does nothing. */
    public void showAd() {
        final MaxAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
