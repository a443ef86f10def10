/**
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd: load answers onAdFailedToLoad (code 3,
 * "no fill"), posted on the main thread, unless fillForTest is set.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /** Error code reported for "no fill". */
    public static final int NO_FILL_CODE = 3;

    /** Test hook: when true, load fills. Default false (no fill). */
    public static boolean fillForTest = false;

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            final AppOpenAdLoadCallback callback) {
        final boolean fill = fillForTest;
        post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAdLoaded(new AppOpenAd());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(NO_FILL_CODE, "no fill"));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Posts onAdShowedFullScreenContent then onAdDismissedFullScreenContent; the callback is read when each runs. */
    public void show(Activity activity) {
        post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
