/*
 * Shows a Pangle native ad in a dialog when the app returns to the foreground. Activity callbacks
 * track the current activity, and each allowed resume creates a fresh OpenAdDialog. Resumes also
 * start a feed ad load while no ad view exists yet. A load inflates native_open_ad, fills it from
 * the first returned ad and registers its clickable views. Only then does it publish the layout as
 * adView. The process ON_START event, delivered through the generated adapter, shows the dialog
 * when an activity, an ad view and ad permission are all present.
 */
package com.melvitra.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.melvitra.base.dialog.OpenAdDialog;
import com.melvitra.player.R;

import java.util.ArrayList;
import java.util.List;

/** Loads a Pangle native ad and shows it in an open-ad dialog when the app comes to the foreground. */
public class AppNativeManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppNativeManager";

    private MyApplication myApplication;
    /**
     * Set by every activity start and resume, and set to null whenever any activity is destroyed.
     */
    private Activity currentActivity;

    /**
     * Replaced on each resume while ads are allowed; onStart shows the one from the latest such
     * resume.
     */
    private OpenAdDialog openAdDialog;

    /**
     * Only read in this class; while true, onStart does not show the dialog.
     */
    public boolean isAdShowing;

    /**
     * Null until the first successful load; once it is set, resumes stop loading, so the same
     * filled view is reused.
     */
    public View adView;

    /**
     * Re-inflated by findADView on every load, then filled by PopulateNativeAdView and registered
     * by registerAdEvent.
     */
    private View nativeAdView;
    private TextView mTitle;
    private TextView mDescription;
    private ImageView mIcon;
    private Button mCreativeButton;

    private ImageView mainImage;

    private FrameLayout videoView;

    private RelativeLayout mAdLogoView;





    /** Constructor */
    public AppNativeManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Both registrations are needed: activity callbacks keep currentActivity and the dialog
        // current, and the process lifecycle supplies onStart.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        Log.d(LOG_TAG, "onStart");


        // currentActivity must be non-null because isCanShowAd takes it as its context.
        if(openAdDialog!=null && currentActivity!=null && AdManage.isCanShowAd(currentActivity) && !isAdShowing){
        // Any exception from showing is caught and dropped, leaving every field unchanged.
        try {

            if (adView != null) {
                openAdDialog.show();
            }

        }catch (Exception e){

        }
        }

    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        Log.d(LOG_TAG, "onActivityResumed");
        currentActivity = activity;

        // A destroyed activity gets no new dialog, so openAdDialog keeps the previous one.
        if(AdManage.isCanShowAd(currentActivity) && !currentActivity.isDestroyed() ){

            openAdDialog = new OpenAdDialog(currentActivity,this);

        }

        // adView is set only when the load callback arrives, so each resume before then starts
        // another load.
        if(adView==null&&!currentActivity.isDestroyed()){
            loadTTAdNative(currentActivity);
        }

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.d(LOG_TAG, "onActivityPaused");

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

            currentActivity = null;

    }

    private void findADView(Context context) {

         nativeAdView = LayoutInflater.from(context).inflate(R.layout.native_open_ad, null);

         mTitle = nativeAdView.findViewById(R.id.ad_title);
         mDescription = nativeAdView.findViewById(R.id.ad_desc);
         mIcon = nativeAdView.findViewById(R.id.ad_icon);
         mCreativeButton = nativeAdView.findViewById(R.id.creative_btn);

         mainImage = nativeAdView.findViewById(R.id.ad_image);
         videoView = nativeAdView.findViewById(R.id.ad_video);
         mAdLogoView = nativeAdView.findViewById(R.id.ad_logo);

    }

    /**
     * pangle ad
     */
    public void loadTTAdNative(Context context) {


        // Fresh views are found first, so the callback fills the layout that belongs to this load.
        findADView(context);



        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdManage.pangle_openAd)
                .build();

        Log.d(LOG_TAG, "loadpanglenative ");
        //广告操作回调
        TTAdNative.FeedAdListener feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Nothing is retried on error; adView stays null and the next resume tries again.
                Log.d(LOG_TAG, "loadmopubbanner ");
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Log.d(LOG_TAG, "loadpangelsuccess ");


                // Uses only the first ad, so the list must hold at least one.
                PopulateNativeAdView(context,list.get(0));
                registerAdEvent(list.get(0));

                // Published only after filling and registration, so onStart never shows a
                // half-built layout.
                adView = nativeAdView;


            }
        };

        //请求广告
        mTTAdNative.loadFeedAd(adSlot,feedAdListener);


    }

    /**
     * Fills text, icon and button directly. The logo and media are filled only inside the logo
     * branch below.
     */
    private void PopulateNativeAdView(Context context,TTFeedAd ttFeedAd) {

        // Set the text view's text.
        mTitle.setText(ttFeedAd.getTitle());

        mDescription.setText(ttFeedAd.getDescription());

        // Download and set the app icon.
        TTImage icon = ttFeedAd.getIcon();
        // Without a valid icon or a context, the layout's own icon stays in place.
        if (icon != null && icon.isValid()) {
            if(context!=null){
                Glide.with(context)
                        .load(icon.getImageUrl())
                        .into(mIcon);
            }
        }



        // Set the call to action button and its text.

        if (ttFeedAd.getButtonText()!=null){
            mCreativeButton.setText(ttFeedAd.getButtonText());

            // The red background applies only when the ad supplies button text; otherwise the
            // button shows the fixed text "view".
            mCreativeButton.setBackgroundColor(Color.RED);
        }else {
            mCreativeButton.setText("view");
        }

        ImageView logo = (ImageView) ttFeedAd.getAdLogoView();

        // Media content is only filled in when the ad logo can be shown
        if (mAdLogoView != null && logo != null) {
            // The logo fills its container in both directions.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            mAdLogoView.addView(logo, layoutParams);

            // Video ad: put the ad's media view into the video container
            if (ttFeedAd.getImageMode() == 5
                    || ttFeedAd.getImageMode() == 50) {
                if (videoView != null) {
                    View view = ttFeedAd.getAdView();
                    // A view can have only one parent, and addView throws for a view that already
                    // has one, hence the getParent check.
                    if (null != view && view.getParent() == null) {
                        videoView.removeAllViews();
                        videoView.addView(view);
                    }
                }
            }


            // Image ad: show the first image of the ad
            if (ttFeedAd.getImageMode() == 3
                    || ttFeedAd.getImageMode() == 33) {
                // Only the first valid image is loaded; an empty or missing list leaves mainImage
                // as inflated.
                if (ttFeedAd.getImageList() != null && !ttFeedAd.getImageList().isEmpty()) {
                    TTImage image = ttFeedAd.getImageList().get(0);
                    if (image != null && image.isValid()) {
                        Glide.with(context).load(image.getImageUrl()).into(mainImage);
                    }
                }
            }
        }


    }

    /**
     * Registers the title, icon and button as creative views and the media view chosen by image
     * mode as the click view. A mode outside both checks leaves the click list empty.
     */
    private void registerAdEvent(TTFeedAd ttFeedAd){
        // Views that act as the creative (call to action) area
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(mCreativeButton);
        creativeViewList.add(mIcon);
        creativeViewList.add(mTitle);

        // Clickable media area
        List<View> clickViewList = new ArrayList<>();

        //视频广告视频区域
        if (ttFeedAd.getImageMode() == 5
                || ttFeedAd.getImageMode() == 50) {
            clickViewList.add(videoView);
        }



        // Image area
        if (ttFeedAd.getImageMode() == 3
                || ttFeedAd.getImageMode() == 33) {
            clickViewList.add(mainImage);
        }


        // The layout root is cast to ViewGroup, so native_open_ad must have a ViewGroup root; the
        // interaction callbacks do nothing here.
        ttFeedAd.registerViewForInteraction((ViewGroup) nativeAdView, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdShow(TTNativeAd ad) {

            }
        });

    }
}
