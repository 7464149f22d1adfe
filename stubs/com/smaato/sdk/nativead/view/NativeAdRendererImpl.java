// Stand-in for the Smaato ad SDK's native-ad renderer (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.nativead.view;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public class NativeAdRendererImpl {
    public static void b(NativeAdRendererImpl renderer, RichMediaAdContentView view) {
    }

    public static void a(NativeAdRendererImpl renderer, android.view.View clicked) {
    }
}
