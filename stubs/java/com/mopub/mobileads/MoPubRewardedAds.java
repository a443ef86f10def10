/** Stand-in for the MoPub SDK's MoPubRewardedAds: loads answer no fill unless MoPub.fillForTest is set. */
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedAds {

    private static MoPubRewardedAdListener listener;
    private static final Set<String> loadedAdUnitIds = new HashSet<>();

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    /** The answer is posted; the listener is read when it runs. */
    public static void loadRewardedAd(final String adUnitId) {
        final boolean fill = MoPub.fillForTest;
        post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loadedAdUnitIds.add(adUnitId);
                }
                MoPubRewardedAdListener l = listener;
                if (l == null) {
                    return;
                }
                if (fill) {
                    l.onRewardedAdLoadSuccess(adUnitId);
                } else {
                    l.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    /**
     * For a loaded ad unit posts onRewardedAdStarted, onRewardedAdCompleted and onRewardedAdClosed;
     * otherwise posts onRewardedAdShowError(adUnitId, NO_FILL).
     */
    public static void showRewardedAd(final String adUnitId) {
        if (!loadedAdUnitIds.remove(adUnitId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedAdShowError(adUnitId, MoPubErrorCode.NO_FILL);
                    }
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedAdStarted(adUnitId);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The reward is an empty object, unlike the real MoPubReward, which carries a
                    // label and an amount.
                    listener.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward());
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedAdClosed(adUnitId);
                }
            }
        });
    }

    /** Test hook: drops the listener and any loaded ad units. */
    public static void resetForTest() {
        listener = null;
        loadedAdUnitIds.clear();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
