/**
 * Stand-in for the Pangle SDK's TTNativeAd: a native ad with only a title; description is empty, icon,
 * button text, logo and media views are null, the image list is empty and the image mode is 0.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final String title;

    public TTNativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }

    public int getImageMode() {
        return 0;
    }

    public View getAdView() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    /** Does nothing: no impressions or clicks are reported. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, AdInteractionListener listener) {
    }
}
