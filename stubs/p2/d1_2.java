// Stand-in for ExoPlayer's playback info as the app's build renamed it (ExoPlayer is served, but this class is package-private there, so it can't be named): the
// timeline (a), the playing period (b), where a position discontinuity starts (d) and the
// position (r). Only the members the app's merged runnables use.
package p2;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public class d1_2 {
    public final Timeline a;
    public final MediaSource.MediaPeriodId b;
    public final long d;
    public final long r;

    public d1_2(Timeline timeline, MediaSource.MediaPeriodId periodId, long discontinuityStartPositionUs,
            long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = discontinuityStartPositionUs;
        this.r = positionUs;
    }
}
