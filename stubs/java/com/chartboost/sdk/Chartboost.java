/** Stand-in for the Chartboost SDK's Chartboost entry point: starting does nothing. */
package com.chartboost.sdk;

import android.content.Context;

public class Chartboost {

    public static void startWithAppId(Context context, String appId, String appSignature) {
    }
}
