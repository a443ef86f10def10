/** Stand-in for the MoPub AdColony mediation adapter's AdColonyAdapterConfiguration: only its class name is used. */
package com.mopub.mobileads;

public class AdColonyAdapterConfiguration {
}
