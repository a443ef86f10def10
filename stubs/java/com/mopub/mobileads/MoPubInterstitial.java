/** Stand-in for the MoPub SDK's MoPubInterstitial: loads answer no fill unless MoPub.fillForTest is set. */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** The answer is posted; the listener is read when it runs. */
    public void load() {
        final boolean fill = MoPub.fillForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                } else {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    /** Reports onInterstitialShown (posted) only for a loaded interstitial. */
    public void show() {
        // This show returns nothing, whereas the real MoPubInterstitial.show returns whether it
        // could show.
        if (!ready) {
            return;
        }
        ready = false;
        // Only onInterstitialShown is ever posted, so the clicked and dismissed callbacks that the
        // real SDK sends never fire here.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialShown(MoPubInterstitial.this);
                }
            }
        });
    }
}
