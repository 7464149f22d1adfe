// Stand-in for the Smaato ad SDK's video player (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call.
package com.smaato.sdk.video.vast.vastplayer;

public interface VideoPlayer {
    float getCurrentVolume();

    void setVolume(float volume);

    void stop();

    void release();

    /** Told when the volume changes. */
    interface OnVolumeChangeListener {
    }
}
