/*
 * Plays a Unity Ads rewarded video as the fallback behind PangleRewardManager. loadUnityRewardAd
 * registers one listener and initializes the SDK with AdManage.unity_game_id. When the SDK reports
 * a placement ready and the shared RewardAdDialog has isReadyToPlayRewardAd set, the video plays.
 * Starting the video dismisses the dialog, a completed video grants the temporary ad-free period
 * through UserDefaults, and an SDK error re-enables the dialog's watch button.
 */
package com.melvitra.base.networkManager;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.melvitra.base.AdManage;
import com.melvitra.base.RewardAdDialog;
import com.melvitra.base.UserDefaults;
import com.melvitra.player.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardManager {

    private Activity currentActivity;
    private String adCodeId;

    private String unityGameID = AdManage.unity_game_id;
    /**
     * The SDK is initialized outside test mode.
     */
    private Boolean testMode = false;
    private String adUnitId = AdManage.unity_rewardedAd;
    private RewardAdDialog mRewardedAdDialog;
    /**
     * One listener per manager, so repeated loads pass the same object.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();

    public UnityRewardManager(Activity activity, String codeId, RewardAdDialog mRewardedAdDialog){
        this.currentActivity = activity;
        this.adCodeId = codeId;
        this.mRewardedAdDialog = mRewardedAdDialog;
    }
    public void loadUnityRewardAd() {

        // The listener is registered before initialize so that readiness callbacks from this
        // initialization reach it. It is the same one on every load, so UnityAds holds it once.
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(currentActivity, unityGameID, testMode);


    }


    public void showUnityRewardedVideoAd() {
        // Both checks are needed: the placement must be ready and the user must have asked.
        // Clearing the flag afterwards stops a later ready callback from starting the video again.
        if (UnityAds.isReady(adUnitId) && mRewardedAdDialog.isReadyToPlayRewardAd) {
            UnityAds.show(currentActivity, adUnitId);
            Log.d("RewardManager", "showUnityRewardedVideoAd");
            mRewardedAdDialog.isReadyToPlayRewardAd = false;
        }
    }

    public boolean isUnityRewardedAdLoad(){
        // Reports the SDK's readiness for the AdManage.unity_rewardedAd placement.
        return UnityAds.isReady(adUnitId);
    }

    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d("RewardManager", "UnityAds is Ready");

            // placementId is not compared here. showUnityRewardedVideoAd checks readiness of
            // adUnitId itself.
            if (mRewardedAdDialog != null && mRewardedAdDialog.isReadyToPlayRewardAd)
                showUnityRewardedVideoAd();
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            if(mRewardedAdDialog != null) {
                // Clearing the flag before dismissing means a later ready callback cannot start a
                // second video.
                mRewardedAdDialog.isReadyToPlayRewardAd = false;
                mRewardedAdDialog.dismiss();
            }

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // Only COMPLETED grants the ad-free period. SKIPPED and ERROR leave UserDefaults
            // unchanged.
            if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                Toast.makeText(currentActivity, currentActivity.getString(R.string.enjoy_ad_free), Toast.LENGTH_LONG).show();
                UserDefaults.getStaticInstance(currentActivity).setRemoveAdsStartTime(System.currentTimeMillis());
                UserDefaults.getStaticInstance(currentActivity).setIsRemoveAdsTemporary(true);
            } else if (finishState.equals(UnityAds.FinishState.SKIPPED)) {
                // Do not reward the user for skipping the ad.
            } else if (finishState.equals(UnityAds.FinishState.ERROR)) {
                // Nothing is done on error.
            }

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            Log.d("RewardManager", "The unity rewarded ad fail load.");
            if(mRewardedAdDialog != null) {
                // Restores the watch button label and clickability so the user can try again. The
                // flag is cleared so no later ready callback plays the video unasked.
                mRewardedAdDialog.unlockText.setText("Unlock");
                mRewardedAdDialog.watchBtn.setClickable(true);
                mRewardedAdDialog.isReadyToPlayRewardAd = false;
            }
            Toast.makeText(currentActivity,"Fail to load ad", Toast.LENGTH_SHORT).show();
        }
    }
}
