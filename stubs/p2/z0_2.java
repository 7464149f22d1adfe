// Stand-in for ExoPlayer's media source list as the app's build renamed it (ExoPlayer is served,
// but this class and its forwarding listener are package-private there, so they can't be named):
// the event listener it forwards to (h) and the forwarding listener (a_2), which reaches the
// list through this$0. Only the members the app's merged runnables use.
package p2;

import com.google.android.exoplayer2.source.MediaSource;

public class z0_2 {
    public final EventListener h;

    public z0_2(EventListener eventListener) {
        this.h = eventListener;
    }

    /** The listener events for a window's media period are forwarded to. */
    public interface EventListener {
        void v(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

        void onEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

        void p(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);
    }

    /** The forwarding listener of one media source. */
    public static class a_2 {
        public final z0_2 this$0;

        public a_2(z0_2 list) {
            this.this$0 = list;
        }
    }
}
