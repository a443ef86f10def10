/*
 * Helpers for the first-install timestamp in the global preference file, for the one-day temporary
 * ad-free period kept in UserDefaults, and for reading the app's version code.
 */
package com.melvitra.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Utils {
    public static final String BASE_SP_FILE_NAME = "base_sp";


    public static void checkSetFirstInstallTime() {
        SharedPreferences globalSP = PreferenceStorage.getGlobalSp();
        long installMillis = globalSP.getLong(PreferenceId.FIRST_INSTALL_MILLIS, -1);
        // -1 marks a missing value, so the first call stores the current time and later calls
        // never overwrite it. apply writes in the background.
        if (installMillis < 0) {
            globalSP.edit().putLong(PreferenceId.FIRST_INSTALL_MILLIS, System.currentTimeMillis()).apply();
        }
    }


    public static boolean isInstallDaysAfter(int days) {
        SharedPreferences globalSP = PreferenceStorage.getGlobalSp();

        long currentMillis = System.currentTimeMillis();
        // A missing install time defaults to now, which makes the elapsed time 0 and the result
        // false for any non-negative days.
        long firstInstallMillis = globalSP.getLong(PreferenceId.FIRST_INSTALL_MILLIS, currentMillis);

        // Example: 3 days = 259,200,000 ms.
        return currentMillis - firstInstallMillis > days * TimeUtil.DAY_IN_MILLIS;
    }

    public static boolean isInstallDaysBefore(int days) {
        SharedPreferences globalSP = PreferenceStorage.getGlobalSp();

        long currentMillis = System.currentTimeMillis();
        long firstInstallMillis = globalSP.getLong(PreferenceId.FIRST_INSTALL_MILLIS, currentMillis);

        // With no stored install time the difference is 0, so this returns true for any positive
        // days.
        return currentMillis - firstInstallMillis < days * TimeUtil.DAY_IN_MILLIS;
    }

    public static long getInstallMillis() {
        SharedPreferences globalSP = PreferenceStorage.getGlobalSp();
        return globalSP.getLong(PreferenceId.FIRST_INSTALL_MILLIS, System.currentTimeMillis());
    }



    /**
     * 判断24小时内 是否无广告
     */
    public static void checkIsRemoveAdsAvailable(Context context) {

        // Only a period already marked temporary is checked. Example: a period started 23 hours
        // ago stays on, while one started 25 hours ago has its flag and start time cleared.
        if (UserDefaults.getStaticInstance(context).getIsRemoveAdsTemporary()) {
            // 如果未超过24小时 是无广告的
            if (System.currentTimeMillis() - UserDefaults.getStaticInstance(context).getRemoveAdsStartTime() < TimeUtil.DAY_IN_MILLIS) {
                UserDefaults.getStaticInstance(context).setIsRemoveAdsTemporary(true);
                // 如果超过24小时 删除无广告数据
            } else {
                UserDefaults.getStaticInstance(context).setIsRemoveAdsTemporary(false);
                UserDefaults.getStaticInstance(context).setRemoveAdsStartTime(0L);
            }
        }
    }

    public static int getVersionCode(Context context) {
        // 100 is returned when the package lookup fails.
        int localVersion=100;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
