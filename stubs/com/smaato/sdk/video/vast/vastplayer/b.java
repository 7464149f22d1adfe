// Stand-in for the Smaato ad SDK's video player model (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.video.vast.vastplayer;

import java.util.Collection;
import java.util.HashSet;

public class b {
    public VideoPlayer a;
    /** Handed to a consumer when set; the SDK's type for it isn't known here. */
    public Object e;
    public final Collection<Object> g = new HashSet<>();

    /** The player's listener. */
    public static class a_2 {
        public void onVideoPaused() {
        }

        public void e() {
        }

        public void g() {
        }
    }
}
