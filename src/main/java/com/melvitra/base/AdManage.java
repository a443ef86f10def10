/*
 * Holds the app's ad unit IDs, SDK credentials and store-name constants as public static fields,
 * which AdInit and the ad managers read. isCanShowAd is the single gate for showing ads: it
 * combines four flags kept in UserDefaults. checkFirebaseRemoteAdSwitch writes one of those flags.
 * For Google Play and Samsung installs it clears the flag directly; for other stores it reads a
 * Remote Config switch first. A change to that flag takes effect on the next isCanShowAd call.
 */
package com.melvitra.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AdManage {

    public static String applovin_rewardAd = "";
    /**
     * Unprefixed IDs belong to the AdMob placements; AppOpenManager reads openAd as its ad unit.
     */
    public static String rewardedAd = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    public static String unity_rewardedAd = "Rewarded_Android";
    public static String mopub_rewardedAd = "YOUR_MOPUB_REWARDED_AD_UNIT_ID";

    public static String applovin_InterstitialAd = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID";
    public static String splashInterstitialAd = "YOUR_ADMOB_SPLASH_INTERSTITIAL_AD_UNIT_ID";
    public static String unity_splashInterstitialAd = "Interstitial_Android";
    public static String mopub_splashInterstitialAd = "YOUR_MOPUB_SPLASH_INTERSTITIAL_AD_UNIT_ID";
    public static String videoPauseInterstitialAd = "YOUR_ADMOB_VIDEO_PAUSE_INTERSTITIAL_AD_UNIT_ID";

    public static String homeNativeBanner = "YOUR_ADMOB_HOME_NATIVE_AD_UNIT_ID";

    public static String openAd = "YOUR_ADMOB_OPEN_AD_UNIT_ID";

    public static String quitBannerAd = "YOUR_ADMOB_QUIT_BANNER_AD_UNIT_ID";



    public static String mopub_quitBanner = "YOUR_MOPUB_QUIT_BANNER_AD_UNIT_ID";
    public static String mopub_videoPauseInterstitialAd = "YOUR_MOPUB_VIDEO_PAUSE_INTERSTITIAL_AD_UNIT_ID";

    public static String mopub_homeNative = "YOUR_MOPUB_HOME_NATIVE_AD_UNIT_ID";



    /**
     * Store names, compared by exact, case-sensitive equality with the value from getUserPkgFrom;
     * checkFirebaseRemoteAdSwitch tests only store_gp and store_sm.
     */
    public static String store_gp = "google play";
    public static String store_amazon = "amazon";
    public static String store_cafe = "cafe";
    public static String store_huawei = "huawei";

    public static String store_mi = "xiaomi";
    public static String store_oppo = "oppo";
    public static String store_vivo = "vivo";
    public static String store_sm = "samsung";
    public static String store_transsion = "transsion";
    public static String store_onestore = "onestore";

    public static String store_admobsupport = "admobsupport";
    public static String store_admobnotsupport = "admobnotsupport";



    /**
     * App credentials passed to the SDKs in AdInit.init.
     */
    public static String chartboost_app_id = "YOUR_CHARTBOOST_APP_ID";
    public static String chartboost_app_signature = "YOUR_CHARTBOOST_APP_SIGNATURE";

    public static String ironsource_app_key = "YOUR_IRONSOURCE_APP_KEY";

    public static String applovin_sdk_key = "YOUR_APPLOVIN_SDK_KEY";


    /**
     * pangle_app_id goes to the MoPub Pangle adapter; pangle_openAd is the code ID
     * AppNativeManager requests.
     */
    public static String pangle_app_id = "YOUR_PANGLE_APP_ID";
    public static String pangle_splashInterstitialAd = "YOUR_PANGLE_SPLASH_INTERSTITIAL_AD_ID";
    public static String pangle_rewardedAd = "YOUR_PANGLE_REWARDED_AD_ID";
    public static String pangle_openAd = "YOUR_PANGLE_OPEN_AD_ID";
    public static String pangle_homeNative = "YOUR_PANGLE_HOME_NATIVE_AD_ID";


    public static String adcolony_app_id = "YOUR_ADCOLONY_APP_ID";
    /**
     * The only AdColony zone listed in AdInit's allZoneIds setting.
     */
    public static String adcolony_splashInterstitialAd = "YOUR_ADCOLONY_ZONE_ID";


    public static String unity_homeBanner = "Banner_Android";
    public static String unity_game_id = "YOUR_UNITY_GAME_ID";

    public static String vungle_app_id = "YOUR_VUNGLE_APP_ID";

    /**
     * Mintegral needs both the app ID and the app key in its adapter settings.
     */
    public static String mintegral_app_id = "YOUR_MINTEGRAL_APP_ID";

    public static String mintegral_app_key = "YOUR_MINTEGRAL_APP_KEY";





    /**
     * Returns false as soon as any of the four flags is true. For example, not premium and not
     * removed forever, but removed temporarily, gives false. Each flag is read through its own
     * getStaticInstance call.
     */
    public static boolean  isCanShowAd(Context context){

        return !(UserDefaults.getStaticInstance(context).getIsPremiumUser()|| UserDefaults.getStaticInstance(context).getIsRemoveAdsForever() || UserDefaults.getStaticInstance(context).getIsRemoveAdsTemporary() || UserDefaults.getStaticInstance(context).getIsFirebaseRemoveAds());

    }


    /**
     * Decides the remote ad flag. Google Play and Samsung installs never use the remote switch.
     * For other stores the result arrives asynchronously, so isCanShowAd keeps using the stored
     * value until the fetch completes.
     */
    public static void checkFirebaseRemoteAdSwitch(Activity activity){

        if (UserDefaults.getStaticInstance(activity).getUserPkgFrom().equals(store_gp) || UserDefaults.getStaticInstance(activity).getUserPkgFrom().equals(store_sm)){

            UserDefaults.getStaticInstance(activity).setIsFirebaseRemoveAds(false);

        }else {

            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            Log.d("firebaseRemote", "t1" + System.currentTimeMillis());
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            // On a failed fetch the flag keeps whatever value it had before.
                            if (task.isSuccessful()) {
                                Log.d("firebaseRemote", "t2" + System.currentTimeMillis());
                                boolean updated = task.getResult();
                                Log.d("firebaseRemote", "Config params updated: " + updated);

                                int versionCode = Utils.getVersionCode(activity);

                                // Format: "<minVersionCode>,<switch>"; switch "0" removes ads
                                String ad_version_switch_string = mFirebaseRemoteConfig.getString("ad_version_switch");
                                // Only the first two parts are checked. The 1-9 digit rule below
                                // caps the number at 999999999, which fits an int, so
                                // Integer.valueOf cannot throw. A trailing comma as in "120,"
                                // splits to one part and clears the flag.
                                String[] split_ad_version_switch_string = ad_version_switch_string.split(",");

                                Log.d("firebaseRemote", ad_version_switch_string + versionCode
                                );

                                // Example: "120,0" with versionCode 125 sets the flag; versionCode
                                // 119, "120,1", or an unset or malformed switch ("", "120", "beta,0")
                                // clears it.
                                if (split_ad_version_switch_string.length > 1 && split_ad_version_switch_string[0].matches("\\d{1,9}")
                                        && versionCode >= Integer.valueOf(split_ad_version_switch_string[0]) && split_ad_version_switch_string[1].equals("0")) {
                                    Log.d("firebaseRemote", "firebase = 0");
                                    // From here on, isCanShowAd returns false until a later check
                                    // clears the flag.
                                    UserDefaults.getStaticInstance(activity).setIsFirebaseRemoveAds(true);

                                } else {
                                    Log.d("firebaseRemote", "firebase = 1");
                                    UserDefaults.getStaticInstance(activity).setIsFirebaseRemoveAds(false);
                                }
                            } else {
                                Log.d("firebaseRemote", "fetch Failed");
                            }

                        }
                    });
        }
    }

}
