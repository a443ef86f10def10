/** Stand-in for the MoPub IronSource mediation adapter's IronSourceAdapterConfiguration: only its class name is used. */
package com.mopub.mobileads;

public class IronSourceAdapterConfiguration {
}
