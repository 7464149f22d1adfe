// Stand-in for the repackaged player's track selection of the AppLovin ad SDK (com.applovin), which
// can't be had here. It holds only the members the app's merged runnables call; with no ads here it
// does nothing.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public class c {
    /** A selection override. */
    public static class c_2 implements com.applovin.exoplayer2.g_2 {
        /** Nothing is kept in the bundle here: an empty override. */
        public static c_2 b(Bundle bundle) {
            return new c_2();
        }
    }
}
