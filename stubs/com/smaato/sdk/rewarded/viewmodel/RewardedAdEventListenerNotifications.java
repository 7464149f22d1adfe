// Stand-in for the Smaato ad SDK's rewarded listener notifications (com.smaato.sdk), which can't be
// had here: only the members the merged consumers call; with no ad there is nothing to notify.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.EventListener;

public class RewardedAdEventListenerNotifications {
    public static void notifyAdClicked(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdReward(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdError(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdLoaded(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }
}
