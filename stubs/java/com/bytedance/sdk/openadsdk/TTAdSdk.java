/** Stand-in for the Pangle SDK's TTAdSdk: hands out the ad manager; no ad server exists. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    /** Test hook: when true, Pangle feed, full-screen and reward video loads fill. Default false (no fill). */
    public static boolean fillForTest = false;

    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
