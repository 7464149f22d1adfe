// Stand-in for the listener holder of ExoPlayer's listener set as the app's build renamed it
// (ExoPlayer is served, but the holder is private there, so it can't be named): the listener (a),
// the flags of the events it got in this round (b), whether a round-finished call is due (c) and
// whether it was released (d).
package g4;

import com.google.android.exoplayer2.util.FlagSet;

public class o_2 {
    /**
     * Holders here have no equals; ExoPlayer's compare by listener.
     */
    public static class c<T> {
        public final T a;
        public final FlagSet.Builder b = new FlagSet.Builder();
        public boolean c;
        public boolean d;

        public c(T listener) {
            this.a = listener;
        }
    }
}
