/** Stand-in for the MoPub Pangle mediation adapter's PangleAdapterConfiguration: only its class name is used. */
package com.mopub.mobileads;

public class PangleAdapterConfiguration {
}
