// Stand-in for the Smaato ad SDK's VAST element view (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows no ad.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView {
    public static void bindPresenter(VastElementView view, VastElementPresenter presenter) {
    }
}
