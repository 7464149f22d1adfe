// Stand-in for the Smaato ad SDK's interstitial listener notifications (com.smaato.sdk), which
// can't be had here: only the members the merged consumers call; with no ad there is nothing to
// notify.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;

public class EventListenerNotifications {
    public static void l(EventListenerNotifications notifications, com.smaato.sdk.interstitial.InterstitialRequestError error) {
    }

    public static void notifyAdClicked(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdOpened(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdError(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void notifyAdLoaded(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void c(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void h(EventListenerNotifications notifications, com.smaato.sdk.core.util.fi.Consumer consumer) {
    }
}
