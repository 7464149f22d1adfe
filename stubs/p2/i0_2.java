// Stand-in for ExoPlayer's internal player as the app's build renamed it (ExoPlayer is served, but this class is package-private there, so it can't be named): only its
// playback-info update (d_2), the batch the internal player hands to the player.
package p2;

public class i0_2 {
    /**
     * One update: the new playback info (b), the operations it acknowledges (c), whether it has a
     * position discontinuity (d) and its reason (e), whether it has a play-when-ready change
     * reason (f) and that reason (g).
     */
    public static class d_2 {
        public d1_2 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;

        public d_2(d1_2 playbackInfo) {
            this.b = playbackInfo;
        }
    }
}
