/*
 * Loads an interstitial from Pangle first and falls back to MoPub or AppLovin when Pangle reports
 * an error. On error it uses a MopubInterstitialManager if the MoPub SDK is initialized. Otherwise
 * it checks again once after 800 ms and uses ApplovinInterstitialManager if MoPub is still not
 * ready. isInterstitialAdCanShow folds the fallback managers' readiness into isAdCanShow, and
 * showPangleInterstitialAD picks a source in the order Pangle, MoPub, AppLovin. Load and failure
 * times go to Firebase Analytics user properties.
 */
package com.melvitra.base.networkManager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvitra.base.MainThreadRunner;
import com.mopub.common.MoPub;

public class PangleInterstitialManger {
    private Activity currentActivity;
    private String pangleCodeId;
    private String mopubCodeId;
    /**
     * No method here sets this back to false, not even after an ad is shown.
     */
    public boolean isAdCanShow = false;
    private TTFullScreenVideoAd mttFullScreenVideoAd;
    /**
     * Both fallback managers are public and stay null until a Pangle error selects one of them.
     */
    public ApplovinInterstitialManager mApplovinInterstitialManager;
    public MopubInterstitialManager mMopubInterstitialManager;

    private FirebaseAnalytics mFirebaseAnalytics;

    public PangleInterstitialManger(Activity activity, String pangleCodeId, String mopubCodeId){
        this.currentActivity = activity;
        this.pangleCodeId = pangleCodeId;
        this.mopubCodeId = mopubCodeId;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }
    public void loadPangleInterstitialAd(){
//Step3:创建TTAdNative对象,用于调用广告请求接口
          TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(currentActivity);

        //Step4:创建请求广告的参数AdSlot（由于一次Request请求包含一个ad位,所以请使用单独的AdSlot请求单独的广告。拉取全屏视频广告adslot参数设置。）
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(pangleCodeId) //广告位id
                .build();
        //Step5:请求广告
        mTTAdNative.loadFullScreenVideoAd(mAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            // This is a field of the listener, so the clock starts when the listener is built,
            // just before the request. Both callbacks measure from that instant.
            long startLoadPangleFullAdTime = System.currentTimeMillis();

            @Override
            public void onError(int code, String message) {
                Log.d("pangle1", "loadFail:" + message);

                // Stores the elapsed milliseconds as a string. For example, an error 900 ms after
                // the start stores "900".
                mFirebaseAnalytics.setUserProperty("failTTFuAdTime", "" + (System.currentTimeMillis() - startLoadPangleFullAdTime));

                // If MoPub is already initialized, its fallback starts at once. Otherwise the
                // decision waits for the delayed check below.
                if (MoPub.isSdkInitialized()) {
                    mMopubInterstitialManager = new MopubInterstitialManager(currentActivity, mopubCodeId);
                    mMopubInterstitialManager.loadMopubInterstitialAd();

                }

                else{
                    // The check runs once, 800 ms later, through MainThreadRunner. If MoPub is
                    // still not initialized then, AppLovin is loaded instead, so each Pangle error
                    // creates at most one fallback manager.
                    MainThreadRunner.postDelay(new Runnable() {
                        @Override
                        public void run() {
                            if (MoPub.isSdkInitialized()) {
                                mMopubInterstitialManager = new MopubInterstitialManager(currentActivity, mopubCodeId);
                                mMopubInterstitialManager.loadMopubInterstitialAd();
                            }
                            else{
                                mApplovinInterstitialManager = new ApplovinInterstitialManager(currentActivity);
                                mApplovinInterstitialManager.loadApplovinInterstitialAd();
                            }
                        }
                    },800);

                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("InterstitialManager", "loadPanglefullAdSuccess");
                mFirebaseAnalytics.setUserProperty("loadTTFuAdTime", "" + (System.currentTimeMillis() - startLoadPangleFullAdTime));
                mttFullScreenVideoAd = ad;
                // Only the Pangle path sets the flag here. The fallbacks report through their own
                // isAdCanShow, which isInterstitialAdCanShow reads.
                isAdCanShow = true;


            }

            @Override
            public void onFullScreenVideoCached() {


            }
        });
    }

    public boolean isInterstitialAdCanShow(){
        // If either fallback is ready, this object's flag becomes true and stays true. If neither
        // is ready, the earlier value is kept. For example, Pangle failed and MoPub then loaded:
        // the method returns true.
        if(mMopubInterstitialManager != null && mMopubInterstitialManager.isAdCanShow){
            isAdCanShow = true;
        }

        if(mApplovinInterstitialManager != null && mApplovinInterstitialManager.isAdCanShow){
            isAdCanShow = true;
        }
        return isAdCanShow;
    }

    public void showPangleInterstitialAD() {
        // A loaded Pangle ad always wins. Next, a MoPub manager is used if one exists, even if its
        // ad has not loaded. AppLovin is used only when no MoPub manager exists.
        if(mttFullScreenVideoAd != null){
            mttFullScreenVideoAd.showFullScreenVideoAd(currentActivity);
        }
        else if(mMopubInterstitialManager != null){
            mMopubInterstitialManager.showMopubInterstitialAd();
        }
        else if(mApplovinInterstitialManager != null) {
            mApplovinInterstitialManager.showApplovinInterstitialAd();
        }
    }
}
