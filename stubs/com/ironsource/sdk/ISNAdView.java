// Stand-in for the ad view of the ironSource ad SDK (com.ironsource), which can't be had here: only the
// parts of its JavaScript bridge (c) that the app's injection runnable uses, the web view and the log tag.
package com.ironsource.sdk;

import android.webkit.WebView;

public class ISNAdView {
    /** The ad view's JavaScript bridge. */
    public static class c {
        public final WebView c;
        public final String e;

        public c(WebView webView, String logTag) {
            this.c = webView;
            this.e = logTag;
        }
    }
}
