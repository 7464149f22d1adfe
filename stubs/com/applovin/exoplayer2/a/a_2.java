// Stand-in for AppLovin's bundled ExoPlayer analytics collector (com.applovin.exoplayer2.a.a, which
// can't be had here): the static that hands a player error to an analytics listener. There is no
// player here, so nothing is handed on.
package com.applovin.exoplayer2.a;

public final class a_2 {
    private a_2() {
    }

    public static void p(b.a_2 eventTime, Exception error, b listener) {
    }
}
