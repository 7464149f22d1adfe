// Stand-in for the Smaato ad SDK's rewarded network event (com.smaato.sdk), which can't be had here.
// The app only passes it along.
package com.smaato.sdk.rewarded.csm;

public class SMARewardedNetworkEvent {
}
