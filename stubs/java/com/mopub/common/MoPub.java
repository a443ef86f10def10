/** Stand-in for the MoPub SDK's MoPub entry point: initialisation always completes, no ad server exists. */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {

    /** Test hook: when true, MoPub interstitials, banners and rewarded ads fill. Default false (no fill). */
    public static boolean fillForTest = false;

    private static boolean sdkInitialized = false;

    public static void initializeSdk(Context context, SdkConfiguration configuration,
            final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sdkInitialized = true;
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    /** Test hook: forgets the initialisation and sets fillForTest back to false. */
    public static void resetForTest() {
        sdkInitialized = false;
        fillForTest = false;
    }
}
