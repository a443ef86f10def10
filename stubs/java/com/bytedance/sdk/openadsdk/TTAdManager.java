/** Stand-in for the Pangle SDK's TTAdManager: creates TTAdNative loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
