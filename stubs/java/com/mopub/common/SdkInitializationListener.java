/** Stand-in for the MoPub SDK's SdkInitializationListener: called once initialisation completes. */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
