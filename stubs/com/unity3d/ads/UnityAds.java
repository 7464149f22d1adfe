// Stand-in for the Unity Ads SDK's entry class (com.unity3d), which can't be had here. It holds
// only the members the app's merged listeners call.
package com.unity3d.ads;

public class UnityAds {
    /**
     * Empty in this stub, unlike Unity Ads, whose enum holds SKIPPED and COMPLETED.
     */
    public enum UnityAdsShowCompletionState {
    }
}
