// Stand-in for AppLovin's bundled ExoPlayer analytics listener (com.applovin.exoplayer2.a.b, which
// can't be had here) and its event time (a_2). No members are called on them.
package com.applovin.exoplayer2.a;

public interface b {
    final class a_2 {
    }
}
