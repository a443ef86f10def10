/**
 * Stand-in for the Unity Ads SDK's UnityAds: initialize answers onUnityAdsError(INTERNAL_ERROR, "no fill")
 * to every added listener, posted on the main thread, unless readyPlacementForTest is set.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        INTERNAL_ERROR
    }

    /**
     * Test hook: null means no fill. When set, initialize reports onUnityAdsReady(this placement) and
     * isReady is true for it.
     */
    public static String readyPlacementForTest = null;

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** The answer is posted; the listeners are read when it runs. */
    public static void initialize(Context context, String gameId, boolean testMode) {
        final String ready = readyPlacementForTest;
        post(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener l : snapshot()) {
                    if (ready != null) {
                        l.onUnityAdsReady(ready);
                    } else {
                        l.onUnityAdsError(UnityAdsError.INTERNAL_ERROR, "no fill");
                    }
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacementForTest != null && readyPlacementForTest.equals(placementId);
    }

    /**
     * For a ready placement posts onUnityAdsStart then onUnityAdsFinish(COMPLETED); otherwise posts
     * onUnityAdsFinish(ERROR).
     */
    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (IUnityAdsListener l : snapshot()) {
                        l.onUnityAdsFinish(placementId, FinishState.ERROR);
                    }
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener l : snapshot()) {
                    l.onUnityAdsStart(placementId);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener l : snapshot()) {
                    l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
    }

    /** Test hook: removes all listeners and sets readyPlacementForTest back to null. */
    public static void resetForTest() {
        listeners.clear();
        readyPlacementForTest = null;
    }

    private static List<IUnityAdsListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
