// Stand-in for the Smaato ad SDK's VAST element presenter (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
    public static void bindView(VastElementPresenterImpl presenter, VastElementView view) {
    }

    public void onError(VastElementException exception) {
    }
}
