/** Stand-in for the MoPub SDK's MoPubErrorCode: the only answer here is NO_FILL. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
