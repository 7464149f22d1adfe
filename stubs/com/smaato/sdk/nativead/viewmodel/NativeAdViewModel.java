// Stand-in for the Smaato ad SDK's native-ad view model (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.nativead.viewmodel;

import com.smaato.sdk.nativead.NativeAdRenderer;

import java.lang.ref.WeakReference;

public class NativeAdViewModel {
    public WeakReference<NativeAdRenderer> nativeAdRendererRef = new WeakReference<>(null);

    /** Watches the renderer for its view model. */
    public static class RendererObserver {
        public NativeAdViewModel this$0;
    }
}
