// Stand-in for the Smaato ad SDK's in-app browser model (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.smaato.sdk.core.log.Logger;

public class BrowserModel {
    public Logger a;
    public SmaatoCookieManager d;
    public WebView e;
    /** The url last loaded. */
    public String g;

    /** What the browser reports. */
    public interface Callback {
        void onGeneralError(int code, String message, String detail);

        void onHttpError(WebResourceRequest request, WebResourceResponse response);

        void onRenderProcessGone();
    }
}
