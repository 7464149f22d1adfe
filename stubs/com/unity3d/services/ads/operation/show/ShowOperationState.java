// Stand-in for the Unity Ads SDK's show operation (com.unity3d), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is shown here.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
    }
}
