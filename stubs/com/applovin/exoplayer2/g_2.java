// Stand-in for the repackaged player's bundle-able value of the AppLovin ad SDK (com.applovin),
// which can't be had here. It holds only the members the app's merged runnables call; with no ads
// here it does nothing.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    /** Makes a value from a bundle. */
    interface a_2 {
        g_2 fromBundle_2(Bundle bundle);
    }
}
