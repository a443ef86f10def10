/** Stand-in for the MoPub Vungle mediation adapter's VungleAdapterConfiguration: only its class name is used. */
package com.mopub.mobileads;

public class VungleAdapterConfiguration {
}
