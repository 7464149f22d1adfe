// Stand-in for a native ad's view holder of the ironSource ad SDK (com.ironsource), which can't be
// had here. The app only passes it along.
package com.ironsource.sdk.nativeAd;

public class NativeAdViewHolder {
}
