/** Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: an empty value passed to onSdkInitialized. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
