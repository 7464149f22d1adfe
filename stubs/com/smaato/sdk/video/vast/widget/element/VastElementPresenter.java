// Stand-in for the Smaato ad SDK's VAST element presenter (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call.
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {
    void detachView();

    void onConfigurationChanged();

    void onContentLoaded();

    void onContentStartedToLoad();

    /** What the element reports. */
    interface Listener {
        void onRenderProcessGone();
    }
}
