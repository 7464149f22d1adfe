// Stand-in for an internal ad-view helper of the Amazon ad SDK (com.amazon.aps), which can't be
// had here. It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.amazon.aps.ads.util.adview;

import android.webkit.ValueCallback;

public class h_2 {
    public static void d(h_2 helper, String script, ValueCallback<?> callback) {
    }
}
