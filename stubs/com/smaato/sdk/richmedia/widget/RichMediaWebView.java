// Stand-in for the Smaato ad SDK's rich-media web view (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {
    public void destroy() {
    }

    /** What the web view reports. */
    public interface Callback {
        void onAdViolation(String type, String detail);

        void onError();

        void onRenderProcessGone();

        void onUrlClicked(String url);
    }
}
