// Stand-in for the Smaato ad SDK's media player (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; no video plays here.
package com.smaato.sdk.video.vast.vastplayer.system;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public class SystemMediaPlayer {
    public static void notifyVolumeChange(SystemMediaPlayer player, VideoPlayer.OnVolumeChangeListener listener) {
    }
}
