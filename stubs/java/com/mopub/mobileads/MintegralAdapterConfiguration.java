/** Stand-in for the MoPub Mintegral mediation adapter's MintegralAdapterConfiguration: only its class name is used. */
package com.mopub.mobileads;

public class MintegralAdapterConfiguration {
}
