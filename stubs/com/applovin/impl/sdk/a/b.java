// Stand-in for an internal class of the AppLovin ad SDK (com.applovin), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is shown here.
package com.applovin.impl.sdk.a;

import android.webkit.WebView;

public class b {
    public static void b(b target, WebView webView) {
    }
}
