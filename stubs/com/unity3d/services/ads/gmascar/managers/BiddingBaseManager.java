// Stand-in for the bidding manager of the Unity Ads SDK (com.unity3d), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void b(BiddingBaseManager manager, String token) {
    }
}
