/** Stand-in for the Pangle SDK's TTFullScreenVideoAd: showing it only records that it was shown. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    private boolean shown;

    public TTFullScreenVideoAd() {
    }

    public void showFullScreenVideoAd(Activity activity) {
        shown = true;
    }

    /** Test hook: whether showFullScreenVideoAd was called. */
    public boolean isShownForTest() {
        return shown;
    }
}
