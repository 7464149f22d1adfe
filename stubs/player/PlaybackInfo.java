// Stand-in for ExoPlayer's playback info as the app's build renamed it (ExoPlayer is served, but
// this class is package-private there, so it can't be named): the playback parameters that a
// parameters-changed event hands to the player's listeners.
package player;

import com.google.android.exoplayer2.PlaybackParameters;

public final class PlaybackInfo {
    public final PlaybackParameters playbackParameters;

    public PlaybackInfo(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }
}
