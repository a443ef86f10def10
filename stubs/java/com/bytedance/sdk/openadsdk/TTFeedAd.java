/** Stand-in for the Pangle SDK's TTFeedAd: a feed (native) ad; see TTNativeAd for its content. */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {

    public TTFeedAd(String title) {
        super(title);
    }
}
