// Stand-in for the Smaato ad SDK's video player view (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows no video.
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayerView {
    public void setVideoPlayerPresenter(VastPlayerPresenter presenter) {
    }

    public void changeMuteIcon(boolean muted) {
    }
}
