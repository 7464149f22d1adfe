// Stand-in for the Smaato ad SDK's VAST video player presenter (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; no video plays here, so it does nothing.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public class VastVideoPlayerPresenter {
    public static void bindPlayerView(VastVideoPlayerPresenter presenter, VastVideoAdPlayerView view) {
    }

    public static void c(VastVideoAdPlayerView view) {
    }

    public static void d(VastVideoAdPlayerView view) {
    }
}
