// Stand-in for AppLovin's bundled ExoPlayer listener set (com.applovin.exoplayer2.l.p, which can't be
// had here): only its event interface, one call on one listener.
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {
    }

    public interface a_2<T> {
        void invoke(T listener);
    }
}
