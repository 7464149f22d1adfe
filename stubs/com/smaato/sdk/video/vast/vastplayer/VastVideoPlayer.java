// Stand-in for the Smaato ad SDK's VAST video player (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    /** What the player reports. */
    public interface EventListener {
        void onAdClick();

        void onAdError();

        void onCompanionShown();

        void onMute();

        void onPaused();

        void onResumed();

        void onSkipped();
    }
}
