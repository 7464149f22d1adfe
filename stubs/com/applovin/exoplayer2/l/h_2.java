// Stand-in for the repackaged player's consumer of the AppLovin ad SDK (com.applovin), which can't
// be had here. It holds only the members the app's merged runnables call; with no ads here it does
// nothing.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}
