// Stand-in for the Smaato ad SDK's web-view client (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; no page loads here, so its statics do nothing.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

public class BaseWebViewClient {
    public static void a(String url, WebViewClientCallback callback) {
    }

    public static void d(String url, WebViewClientCallback callback) {
    }

    public static void e(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {
    }

    /** What the client reports. */
    public interface WebViewClientCallback {
        void onRenderProcessGone();
    }
}
