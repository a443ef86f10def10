/*
 * Keeps user flags and strings about ad removal, premium status, install source and first use in
 * one private preference file. A single instance is created lazily from the application context on
 * the first getStaticInstance call and shared after that. Each setter writes one key with commit,
 * which writes synchronously, and its boolean result is discarded. Each getter supplies its own
 * default when the key is missing.
 */
package com.melvitra.base;

import android.content.Context;
import android.content.SharedPreferences;

public class UserDefaults {
    public final String user_pref = "user_pref";

    private String isPremiumUser = "isPremiumUser";
    private String isRemoveAdsForever = "isRemoveAdsForever";
    private String isRemoveAdsTemporary = "isRemoveAdsTemporary";
    private String adFreeStartTime = "adFreeStartTime";

    private String isFirebaseRemoveAds = "isFirebaseRemoveAds";

    private String userfrom = "userFrom";
    private String installer = "installer";
    private String isFirstUserAPP = "isFirstUserAPP";

    private SharedPreferences preferences;
    private static UserDefaults staticInstance;

    private UserDefaults(Context context) {
        this.preferences = context.getSharedPreferences(user_pref, Context.MODE_PRIVATE);
    }

    //----------------------------------------------------------------------------------------------
    public static UserDefaults getStaticInstance(Context context) {
        if (staticInstance == null) {
            // The application context is kept instead of the caller's, so an Activity passed in is
            // not retained by the shared instance.
            staticInstance = new UserDefaults(context.getApplicationContext());
        }
        return staticInstance;
    }
    //----------------------------------------------------------------------------------------------

    public void setIsPremiumUser(boolean isPremiumUser) {
        this.preferences.edit().putBoolean(this.isPremiumUser, isPremiumUser).commit();
    }

    public boolean getIsPremiumUser() {
        return preferences.getBoolean(this.isPremiumUser, false);
    }

    public void setIsRemoveAdsForever(boolean isRemoveAdsForever) {
        this.preferences.edit().putBoolean(this.isRemoveAdsForever, isRemoveAdsForever).commit();
    }

    public boolean getIsRemoveAdsForever() {
        return preferences.getBoolean(this.isRemoveAdsForever, false);
    }

    public void setIsRemoveAdsTemporary(boolean isRemoveAdsTemporary) {
        this.preferences.edit().putBoolean(this.isRemoveAdsTemporary, isRemoveAdsTemporary).commit();
    }

    public boolean getIsRemoveAdsTemporary() {
        return preferences.getBoolean(this.isRemoveAdsTemporary, false);
    }


    public void setIsFirebaseRemoveAds(boolean isFirebaseRemoveAds) {
        this.preferences.edit().putBoolean(this.isFirebaseRemoveAds, isFirebaseRemoveAds).commit();
    }

    public boolean getIsFirebaseRemoveAds() {
        // Along with the first-use flag, this is the only boolean here that defaults to true when
        // never written.
        return preferences.getBoolean(this.isFirebaseRemoveAds, true);
    }

    public void setUserPkgFrom(String pkg) {
        this.preferences.edit().putString(userfrom, pkg).commit();
    }

    public String getUserPkgFrom() {
        // Returns "gp" if never set. SplashActivity writes this value on every launch.
        return preferences.getString(this.userfrom, "gp");
    }

    public void setSystemInstaller(String systemInstaller) {
        this.preferences.edit().putString(installer, systemInstaller).commit();
    }

    public String getSystemInstaller() {
        return preferences.getString(this.installer, "not set");
    }

    //----------------- ad free user time cal ---------------------------------------------
    public void setRemoveAdsStartTime(Long startTime) {
        this.preferences.edit().putLong(adFreeStartTime, startTime).commit();
    }

    public Long getRemoveAdsStartTime() {
        // Returns 0 when no ad-free period has started. Utils.checkIsRemoveAdsAvailable also
        // resets it to 0 when a period expires.
        return preferences.getLong(adFreeStartTime, 0);
    }

    public void setIsFirstUserAPP(boolean isFirstUser) {
        this.preferences.edit().putBoolean(isFirstUserAPP, isFirstUser).commit();
    }

    public boolean getIsFirstUserApp() {
        // Returns true until false is stored. SplashActivity uses it to choose the shorter
        // start-up wait.
        return preferences.getBoolean(isFirstUserAPP, true);
    }

}
