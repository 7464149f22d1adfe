// Stand-in for the Smaato ad SDK's in-app browser presenter (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.browser;

import android.content.ClipboardManager;

import com.smaato.sdk.core.log.Logger;

public class a_2 {
    public Logger a;
    public BrowserModel b;
    public UrlHandler d;
    public ClipboardManager e;
    public BrowserView f;

    /** Handler of the browser's urls, named after its method (the SDK's own name for it isn't known here). */
    public interface UrlHandler {
        void handleUrlOnBackGround(String url, Object onSuccess, Object onFailure);
    }

    /** The presenter's callback, which reaches back to it. */
    public static class a {
        public a_2 this$0;
    }
}
