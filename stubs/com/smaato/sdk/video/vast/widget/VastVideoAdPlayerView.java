// Stand-in for the Smaato ad SDK's video ad view (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; it shows no video.
package com.smaato.sdk.video.vast.widget;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public class VastVideoAdPlayerView {
    public static void a(VideoPlayerView view) {
    }

    public void showProgressIndicator(boolean show) {
    }
}
