/** Stand-in for the MoPub SDK's SdkConfiguration: the builder accepts the app's settings and ignores the network ones. */
package com.mopub.common;

import java.util.Map;

public class SdkConfiguration {

    private final String adUnitId;

    private SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Unlike MoPub's real builder, which keeps these settings for the named adapter, this one
         * stores nothing.
         */
        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClassName,
                Map<String, String> configuration) {
            return this;
        }

        public Builder withAdditionalNetwork(String adapterConfigurationClassName) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
