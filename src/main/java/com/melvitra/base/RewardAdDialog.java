/*
 * Offers a temporary ad-free period in exchange for watching a MoPub rewarded video. Two flags
 * drive it: isRewardAdsLoad records that an ad is loaded, and isReadyToPlayRewardAd records that
 * the user tapped watch, so an ad that loads after the tap plays at once. When the reward
 * completes, the dialog closes and stores a start time and a temporary flag through UserDefaults.
 * Utils.checkIsRemoveAdsAvailable later expires that flag after one day.
 */
package com.melvitra.base;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitra.player.R;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.Set;

public class RewardAdDialog extends Dialog {

    private Activity mActivity;


    public LinearLayout watchBtn;
    public TextView unlockText;
    public ImageView dialogCloseBtn;
    public boolean isRewardAdsLoad;
    public boolean isReadyToPlayRewardAd;
    private MoPubRewardedAdListener rewardedAdListener;


    public RewardAdDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;

        // The current window attributes are copied first so that only width and height change: the
        // dialog spans the screen width and wraps its content height.
        final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        final Window window = getWindow();
        attributes.copyFrom(window.getAttributes());
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        // Touches outside the dialog do not cancel it; the close button dismisses it explicitly.
        setCanceledOnTouchOutside(false);


        setContentView(R.layout.dialog_reward_ad);
        watchBtn = findViewById(R.id.watch_video_btn);
        unlockText = findViewById(R.id.unlock_text);
        dialogCloseBtn = findViewById(R.id.myworkout_dialog_close_btn);

        // preload the rewarded ad if the SDK is ready
        if (MoPub.isSdkInitialized()) {
            // If the SDK is not ready, nothing loads now and isRewardAdsLoad stays false, so the
            // first tap on watch performs the load.
            loadRewardAd();
        }

        findViewById(R.id.myworkout_dialog_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardAdDialog.this.dismiss();
            }
        });

        findViewById(R.id.watch_video_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag is set before either branch so that a load finishing later, including
                // a preload already in flight, shows the ad without a second tap.
                isReadyToPlayRewardAd = true;

                if (isRewardAdsLoad) {
                    MoPubRewardedAds.showRewardedAd(AdManage.mopub_rewardedAd);
                } else {

                    // The button is disabled while loading to block repeated requests. The failure
                    // callback, or the ad's close, restores the text and re-enables it.
                    unlockText.setText("Loading...");
                    watchBtn.setClickable(false);
                    loadRewardAd();
                }
            }
        });

    }

    /**
     * Starts a load for the rewarded unit, then builds and registers a fresh listener on each
     * call. The callbacks update the two flags and the button state that the click handler also
     * uses.
     */
    private void loadRewardAd() {
        Log.d("mopubRewarded", "start loading: ");

        MoPubRewardedAds.loadRewardedAd(AdManage.mopub_rewardedAd);

        rewardedAdListener = new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(final String adUnitId) {
                Log.d("mopubRewarded", "onRewardedAdLoadSuccess: ");
                isRewardAdsLoad = true;

                // The ad shows only if the user has already tapped watch. A preload that succeeds
                // before any tap just leaves the ad ready.
                if (isReadyToPlayRewardAd) {
                    MoPubRewardedAds.showRewardedAd(AdManage.mopub_rewardedAd);
                }
            }

            @Override
            public void onRewardedAdLoadFailure(final String adUnitId, final MoPubErrorCode errorCode) {
                Log.d("mopubRewarded", "onRewardedAdLoadFailure: ");
                // Both flags are cleared so the next tap starts a new load instead of waiting on
                // this one.
                isRewardAdsLoad = false;
                isReadyToPlayRewardAd = false;

                unlockText.setText(R.string.removeAd);
                watchBtn.setClickable(true);

                Toast.makeText(mActivity,"Fail to load ad",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedAdStarted(final String adUnitId) {
            }

            @Override
            public void onRewardedAdShowError(final String adUnitId, final MoPubErrorCode errorCode) {
            }

            @Override
            public void onRewardedAdClicked(final String adUnitId) {
            }

            @Override
            public void onRewardedAdClosed(final String adUnitId) {
                // A shown ad is used up, finished or not: the next tap loads a new one.
                isRewardAdsLoad = false;
                unlockText.setText(R.string.removeAd);
                watchBtn.setClickable(true);
            }

            @Override
            public void onRewardedAdCompleted(
                    final Set<String> adUnitIds,
                    final MoPubReward reward) {

                // The later writes use commit, so the start time and the flag are both stored
                // before this callback returns.
                dismiss();


                //success
                Toast.makeText(mActivity, mActivity.getString(R.string.enjoy_ad_free), Toast.LENGTH_LONG).show();

                //start ad free countDown
                UserDefaults.getStaticInstance(mActivity).setRemoveAdsStartTime(System.currentTimeMillis());

                //set temporary free
                UserDefaults.getStaticInstance(mActivity).setIsRemoveAdsTemporary(true);

            }
        };

        MoPubRewardedAds.setRewardedAdListener(rewardedAdListener);
    }


}
