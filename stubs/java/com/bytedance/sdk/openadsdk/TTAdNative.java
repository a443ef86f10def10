/**
 * Stand-in for the Pangle SDK's TTAdNative: every load answers onError(20001, "no fill"), posted on the
 * main thread, unless TTAdSdk.fillForTest is set.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    /** Error code reported for "no fill". */
    public static final int NO_FILL_CODE = 20001;

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public TTAdNative() {
    }

    /**
     * A fill yields exactly one feed ad titled with the slot's code id, and no request is sent,
     * unlike Pangle.
     */
    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        final boolean fill = TTAdSdk.fillForTest;
        post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(adSlot.getCodeId())));
                } else {
                    listener.onError(NO_FILL_CODE, "no fill");
                }
            }
        });
    }

    /**
     * adSlot is ignored and onFullScreenVideoCached never fires, unlike Pangle, which reports
     * caching after a load; loadRewardVideoAd likewise skips onRewardVideoCached.
     */
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final boolean fill = TTAdSdk.fillForTest;
        post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                } else {
                    listener.onError(NO_FILL_CODE, "no fill");
                }
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final boolean fill = TTAdSdk.fillForTest;
        post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                } else {
                    listener.onError(NO_FILL_CODE, "no fill");
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
