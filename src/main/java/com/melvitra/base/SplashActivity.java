/*
 * Shows the launch screen, runs start-up setup, and then moves to MainActivity, possibly showing a
 * full-screen MoPub interstitial on the way. onCreate chooses a wait: 3000 ms for a first-time
 * user or when ads are not allowed, otherwise 7000 ms with an ad load started after 1200 ms. Two
 * paths reach toMainActivityAndFinishSelf: the wait timer, and an interstitial that loads within
 * 5000 ms of onCreate. isAdShow is set when the ad is shown, and it stops the timer from launching
 * MainActivity again.
 */
package com.melvitra.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melvitra.base.networkManager.PangleInterstitialManger;
import com.melvitra.player.R;
import com.melvitra.ui.main.MainActivity;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class SplashActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private PangleInterstitialManger pangleInterstitialManger;
    private MoPubInterstitial mInterstitial;
    private String TAG = "SplashActivity";
    private long startLoadMopubInterstitialTime = 0;
    private String installer;
    private long currentTime;

    private int delayTime;
    private boolean isAdShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This is the start time for the 5000 ms window checked in onInterstitialLoaded.
        currentTime = System.currentTimeMillis();

        AdInit.init(this);

        Utils.checkSetFirstInstallTime();
        // This runs before the ad checks below, so a temporary ad-free period older than one day
        // is already cleared when they run.
        Utils.checkIsRemoveAdsAvailable(this);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // set package from
        UserDefaults.getStaticInstance(this).setUserPkgFrom(AdManage.store_gp);

        AdManage.checkFirebaseRemoteAdSwitch(this);

        // init FirebaseAnalytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setUserProperty("pkg_from", UserDefaults.getStaticInstance(this).getUserPkgFrom());

        // checkInstaller is called after mFirebaseAnalytics is assigned, so it can set the
        // installer user property.
        checkInstaller();

        // init pangle
        pangleInterstitialManger = new PangleInterstitialManger(this, AdManage.pangle_splashInterstitialAd, AdManage.mopub_splashInterstitialAd);
        // start app
        if (UserDefaults.getStaticInstance(this).getIsFirstUserApp() || !AdManage.isCanShowAd(this)) {
            // On this path no interstitial is requested, and MainActivity opens after a fixed 3000
            // ms.
            delayTime = 3 * 1000;
        } else {
            delayTime = 7 * 1000;
            // show ad
            MainThreadRunner.postDelay(new Runnable() {
                @Override
                public void run() {
                    // When MoPub is not initialized after 1200 ms, the Pangle manager is used
                    // instead. mInterstitial then stays null, so this class shows no MoPub ad.
                    if (MoPub.isSdkInitialized()) {
                        loadMopubAd();
                    } else {
                        pangleInterstitialManger.loadPangleInterstitialAd();
                        Log.d(TAG, "MoPub SDK is not init ");

                    }
                }
            }, 1200);
        }

        MainThreadRunner.postDelay(new Runnable() {
            @Override
            public void run() {
                // Once an ad has been shown, this activity has already moved on and the timer does
                // nothing.
                if (!isAdShow) {
                    toMainActivityAndFinishSelf();
                }
            }
        }, delayTime);


    }

    private void toMainActivityAndFinishSelf() {
        // MainActivity starts first. The interstitial is shown only if one has loaded and ads are
        // still allowed, and finish closes the splash screen either way.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        if (mInterstitial != null && AdManage.isCanShowAd(this)) {
            mInterstitial.show();
            isAdShow = true;
        }
        finish();

    }

    private void checkInstaller() {
        try {
            installer = this.getPackageManager()
                    .getInstallerPackageName(getApplicationContext().getPackageName());
            // Only an exact match on the installer package name stores "gp". A null or different
            // installer leaves the stored value unchanged, and any exception is ignored.
            if (installer != null && installer.equals("com.android.vending")) {
                UserDefaults.getStaticInstance(this).setSystemInstaller("gp");
                if (mFirebaseAnalytics != null) {
                    mFirebaseAnalytics.setUserProperty("installer", UserDefaults.getStaticInstance(this).getSystemInstaller());
                }
            }
        } catch (Exception e) {
        }
    }

    private void loadMopubAd() {
        mInterstitial = new MoPubInterstitial(SplashActivity.this, AdManage.mopub_splashInterstitialAd);
        mInterstitial.load();
        startLoadMopubInterstitialTime = System.currentTimeMillis();
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // The interstitial has loaded.
                mInterstitial = interstitial;
                Log.d(TAG, "loadMopubInterstitialTime: " + (System.currentTimeMillis() - startLoadMopubInterstitialTime));

                if (mFirebaseAnalytics != null) {
                    mFirebaseAnalytics.setUserProperty("loadMpFullAdTime",
                            "" + (System.currentTimeMillis() - startLoadMopubInterstitialTime));

                }
                // Example: an ad that loads 4200 ms after onCreate is shown at once. One that
                // loads at 5500 ms waits for the 7000 ms timer, which then shows it.
                if (System.currentTimeMillis() - currentTime < 5000) {
                    toMainActivityAndFinishSelf();

                }

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // The interstitial has failed to load.
                mInterstitial = null;
                // With mInterstitial null, the timer goes to MainActivity without an ad.
                Log.d(TAG, "onInterstitialFailed: " + errorCode);
                mFirebaseAnalytics.setUserProperty("FailMpFullAdTime",
                        "" + (System.currentTimeMillis() - startLoadMopubInterstitialTime));


            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                // The interstitial has been shown.
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                // The interstitial was clicked.
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // The interstitial has been dismissed.
            }
        });
    }

}
