// Stand-in for the Smaato ad SDK's native-ad renderer (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.nativead;

public interface NativeAdRenderer {
    void onDestroyView();
}
