/*
 * Implements the native ad interaction listener with empty handlers, so ad clicks, creative clicks
 * and impressions are received and ignored.
 */
package com.melvitra.ui.main.videos

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeAd

internal class AdInteractionHandler : TTNativeAd.AdInteractionListener {
    override fun onAdClicked(view: View, ttNativeAd: TTNativeAd) {}
    override fun onAdCreativeClick(view: View, ttNativeAd: TTNativeAd) {}
    override fun onAdShow(ttNativeAd: TTNativeAd) {}
}
