/*
 * Starts the app's ad SDKs in one call and reports how long MoPub takes to finish starting. init
 * starts Chartboost and Audience Network directly, builds one MoPub configuration that carries
 * settings for IronSource, Pangle, AdColony, Vungle and Mintegral, then starts MoPub and AppLovin.
 * Only after all of that does it take the Firebase Analytics instance and record a start time. The
 * MoPub completion listener reads both of those statics to compute the elapsed time and send it to
 * Analytics. Every ID comes from the static fields of AdManage.
 */
package com.melvitra.base;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.AdColonyAdapterConfiguration;
import com.mopub.mobileads.IronSourceAdapterConfiguration;
import com.mopub.mobileads.MintegralAdapterConfiguration;
import com.mopub.mobileads.PangleAdapterConfiguration;
import com.mopub.mobileads.VungleAdapterConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AdInit {

    /**
     * Assigned near the end of init and read by the MoPub completion listener, so it is null until
     * init has run.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Recorded after every SDK start call has been issued, so initTotalTime measures only the wait
     * from the end of init until MoPub reports completion; it stays 0 until that callback runs.
     */
    private static long initStartTime;
    public static  long initTotalTime;

    public static void init(Context context) {

        Log.d("init11","time: "+System.currentTimeMillis());

        Chartboost.startWithAppId(context, AdManage.chartboost_app_id, AdManage.chartboost_app_signature);


        AudienceNetworkAds.initialize(context);

        //ironsource
        Map<String, String> ironSourceConfiguration = new HashMap<>();
        // Each mediated network gets its own map of string settings, passed to its adapter under
        // the keys written here.
        ironSourceConfiguration.put("applicationKey", AdManage.ironsource_app_key);

        //pangle
        Map<String, String> panglemedatedNetworks = new HashMap<>();
        panglemedatedNetworks.put("app_id", AdManage.pangle_app_id);


        //adcolony
        Map<String, String> adcolonyConfigs = new HashMap<>();
        adcolonyConfigs.put("appId", AdManage.adcolony_app_id);
        // Arrays.toString renders the array as text with brackets, so the single zone ID is sent
        // as "[zoneId]"; more zones would be added to this array.
        adcolonyConfigs.put("allZoneIds", Arrays.toString(new String[]{AdManage.adcolony_splashInterstitialAd}));

        //vungle
        Map<String, String> vungleConfigs = new HashMap<>();
        vungleConfigs.put("appId", AdManage.vungle_app_id);

        //mintegral
        Map<String, String> mintegralConfigs = new HashMap<>();
        mintegralConfigs.put("appId", AdManage.mintegral_app_id);
        mintegralConfigs.put("appKey", AdManage.mintegral_app_key);


        // The configuration is keyed by the MoPub splash interstitial unit; Pangle and Mintegral
        // are also registered with withAdditionalNetwork, while IronSource, AdColony and Vungle
        // only receive settings.
        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(AdManage.mopub_splashInterstitialAd)
                .withMediatedNetworkConfiguration(
                        IronSourceAdapterConfiguration.class.getName(),
                        ironSourceConfiguration);

        // 注册Pangle网络
        configBuilder.withAdditionalNetwork(PangleAdapterConfiguration.class.getName());

        configBuilder.withMediatedNetworkConfiguration(PangleAdapterConfiguration.class.getName(), panglemedatedNetworks);

        configBuilder.withMediatedNetworkConfiguration(AdColonyAdapterConfiguration.class.getName(), adcolonyConfigs);

        //vungle
        configBuilder.withMediatedNetworkConfiguration(VungleAdapterConfiguration.class.getName(), vungleConfigs);

        // 注册Mintegral网络
        configBuilder.withAdditionalNetwork(MintegralAdapterConfiguration.class.getName());

        configBuilder.withMediatedNetworkConfiguration(MintegralAdapterConfiguration.class.getName(), mintegralConfigs);


        SdkConfiguration sdkConfiguration = configBuilder.build();


        // The listener from initializationListener is what fills initTotalTime.
        MoPub.initializeSdk(context, sdkConfiguration, initializationListener());


        //applovin
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                Log.d("init11","applovin init ok");
            }
        });



        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Set last, after MoPub.initializeSdk has been called.
        initStartTime = System.currentTimeMillis();


    }

    /**
     * Builds MoPub's completion callback, which stores the elapsed time and sends it as the
     * "initTime" user property. For example, a start time of 1000 ms and a finish at 3500 ms give
     * initTotalTime 2500, sent as the string "2500".
     */
    private static SdkInitializationListener initializationListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /* MoPub SDK initialized. */

                initTotalTime = System.currentTimeMillis() - initStartTime;
                mFirebaseAnalytics.setUserProperty("initTime", initTotalTime + "");

                Log.d("init11", "Mopub initOK Time: " + initTotalTime);

            }
        };
    }


}
