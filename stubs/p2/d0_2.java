// Stand-in for ExoPlayer's player as the app's build renamed it (ExoPlayer is served, but this class is package-private there, so it can't be named): the state that
// applying a batch of playback-info updates reads and writes. C counts the operations not yet
// acknowledged, E and D hold a pending position discontinuity and its reason, F the pending
// play-when-ready change reason; b0 is the playback info, c0 and d0 the masked window index and
// position, m a period to look periods up into, n the media sources with their timelines.
package p2;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    public int C;
    public int D;
    public boolean E;
    public int F;
    public d1_2 b0;
    public int c0;
    public long d0;
    public final Timeline.Period m = new Timeline.Period();
    public final List<d_2> n = new ArrayList<>();

    public d0_2(d1_2 playbackInfo) {
        this.b0 = playbackInfo;
    }

    /** Takes on the new playback info; no listeners are told here. */
    public void E(d1_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs) {
        b0 = playbackInfo;
    }

    /** One media source of the playlist and its timeline (b). */
    public static class d_2 {
        public Timeline b;
    }
}
