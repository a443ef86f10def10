/*
 * Loads a Pangle rewarded video and, on any Pangle error, falls back to a UnityRewardManager that
 * shares the same RewardAdDialog. The dialog's isReadyToPlayRewardAd flag means the user has asked
 * to watch. If either network finishes loading while it is set, the ad plays at once, and showing
 * the ad clears the flag. A verified Pangle reward or a completed Unity video starts a temporary
 * ad-free period through UserDefaults and shows a toast.
 */
package com.melvitra.base.networkManager;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvitra.base.AdManage;
import com.melvitra.base.RewardAdDialog;
import com.melvitra.base.UserDefaults;
import com.melvitra.player.R;

public class PangleRewardManager {
    private Activity currentActivity;
    private String adCodeId;
    /**
     * Set when a Pangle ad loads and cleared when it closes. isPangleRewardedAdLoad also sets it
     * when Unity is ready.
     */
    public boolean isReadyToPlayRewardAd;
    public boolean isFailToLoadRewardedAd;
    /**
     * Copied from onRewardVerify and read when the ad closes.
     */
    public boolean rewardVerify;
    private RewardAdDialog rewardedAdDialog;
    private TTRewardVideoAd mttRewardVideoAd;
    private UnityRewardManager mUnityRewardManager;
    private FirebaseAnalytics mFirebaseAnalytics;


    public PangleRewardManager(Activity activity, String codeId, RewardAdDialog rewardedAdDialog){
        this.currentActivity = activity;
        this.adCodeId = codeId;
        this.rewardedAdDialog = rewardedAdDialog;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * The return value is the field as it stands when this method returns. The load callbacks set
     * the field later, so a first call returns null.
     */
    public TTRewardVideoAd loadPangleRewardAd() {


//Step3:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(currentActivity);
//Step4:创建请求广告的参数AdSlot（由于一次Request请求包含一个ad位,所以请使用单独的AdSlot请求单独的广告。拉取激励视频广告adslot参数设置。）
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(adCodeId) //广告位id
                .build();
        //Step5:请求广告，调用激励视频异步请求接口
        mTTAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
            // The listener's own start time, shared by the error and load callbacks.
            long startLoadPangleRewardTime = System.currentTimeMillis();


            @Override
            public void onError(int code, String message) {

                // Dropping the Pangle ad before the fallback keeps showPangleRewardAd from
                // choosing an old Pangle ad over Unity.
                mttRewardVideoAd = null;
                mFirebaseAnalytics.setUserProperty("failTTRwAdTime", "" + (System.currentTimeMillis() - startLoadPangleRewardTime));

                // The first Pangle failure builds the Unity manager; later failures load it again.
                if (mUnityRewardManager == null)
                    mUnityRewardManager = new UnityRewardManager(currentActivity, AdManage.unity_rewardedAd, rewardedAdDialog);
                mUnityRewardManager.loadUnityRewardAd();

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //获取广告对象成功
                Log.d("RewardManager", "pangle is Ready");

                mFirebaseAnalytics.setUserProperty("loadTTRwAdTime", "" + (System.currentTimeMillis() - startLoadPangleRewardTime));

                mttRewardVideoAd = ad;
                // If the user tapped watch while the ad was loading, it plays now.
                // showPangleRewardAd checks the dialog flag again and clears it, so the ad plays
                // only once.
                if (rewardedAdDialog.isReadyToPlayRewardAd)
                        showPangleRewardAd();
                isReadyToPlayRewardAd = true;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("reward", "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // The reward is granted only if onRewardVerify reported true before the
                        // close. That flag is not reset in this class. The closed ad is used up.
                        mttRewardVideoAd = null;
                        isReadyToPlayRewardAd = false;
                        if(rewardVerify){
                            Toast.makeText(currentActivity, currentActivity.getString(R.string.enjoy_ad_free), Toast.LENGTH_LONG).show();
                            // The close time in milliseconds is stored as the start of the ad-free
                            // period, and the temporary flag marks that period as active.
                            UserDefaults.getStaticInstance(currentActivity).setRemoveAdsStartTime(System.currentTimeMillis());
                            UserDefaults.getStaticInstance(currentActivity).setIsRemoveAdsTemporary(true);
                            // The dialog is dismissed only when the reward was verified. Without a
                            // reward, the dialog stays open.
                            if(rewardedAdDialog != null){
                                rewardedAdDialog.isReadyToPlayRewardAd = false;
                                rewardedAdDialog.dismiss();
                            }
                        }
                        Log.d("reward", "onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("reward", "VideoComplete");
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                        //下发奖励的回调
                        //参数： @rewardVerify:当前的奖赏是否有效,是否获得获得奖励；
                        //     @rewardAmount:奖励的数量；
                        //     @rewardName:奖励的名称；
                        PangleRewardManager.this.rewardVerify = rewardVerify;
                        Log.d("reward", "onRewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });


            }

            @Override
            public void onRewardVideoCached() {


            }

        });
        return mttRewardVideoAd;

    }

    public void showPangleRewardAd(){
        // Pangle needs both a held ad and the user's request. Otherwise Unity is tried, and its
        // show method checks the same dialog flag.
        if(mttRewardVideoAd != null && rewardedAdDialog.isReadyToPlayRewardAd){
            mttRewardVideoAd.showRewardVideoAd(currentActivity);
            // Clearing the flag stops a later load callback from starting a second ad.
            rewardedAdDialog.isReadyToPlayRewardAd = false;
        }
        else if(mUnityRewardManager != null && mUnityRewardManager.isUnityRewardedAdLoad()){
            mUnityRewardManager.showUnityRewardedVideoAd();
        }

    }

    public boolean isPangleRewardedAdLoad(){

        // True once Pangle has loaded, until that ad closes, or while Unity reports the placement
        // ready.
        if(mUnityRewardManager != null && mUnityRewardManager.isUnityRewardedAdLoad()){
            isReadyToPlayRewardAd = true;
        }
        return isReadyToPlayRewardAd;
    }
}
