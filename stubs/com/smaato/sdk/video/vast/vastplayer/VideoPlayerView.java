// Stand-in for the Smaato ad SDK's video player view (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows no video.
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayerView {
    public void setVideoPlayerPresenter(VastPlayerPresenter presenter) {
    }

    public void changeMuteIcon(boolean muted) {
    }

    /** Taps on the player's buttons; it shows no video, so nothing changes. */
    public static void j(VideoPlayerView view, android.view.View clicked) {
    }

    public static void l(VideoPlayerView view, android.view.View clicked) {
    }
}
