/** Stand-in for the MoPub SDK's MoPubReward: the reward passed to onRewardedAdCompleted. */
package com.mopub.common;

public class MoPubReward {
}
