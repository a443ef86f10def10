/** Stand-in for the AppLovin MAX SDK's MaxAd: the loaded ad passed to MaxAdListener. */
package com.applovin.mediation;

public class MaxAd {

    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
