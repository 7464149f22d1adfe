// Stand-in for ExoPlayer's audio renderer event dispatcher as the app's build renamed it (ExoPlayer
// is served, but there this dispatcher's listener is private, so it can't be reached): the listener
// (b) that the dispatcher's posted events are handed to.
package r2;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public class k_2 {
    /** Hands audio renderer events to its listener. */
    public static class a_2 {
        public final AudioRendererEventListener b;

        public a_2(AudioRendererEventListener listener) {
            this.b = listener;
        }
    }
}
