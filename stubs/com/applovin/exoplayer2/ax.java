// Stand-in for a value of the repackaged player of the AppLovin ad SDK (com.applovin), which can't
// be had here. It holds only the members the app's merged runnables call; with no ads here it does
// nothing.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ax implements g_2 {
    /** Nothing is kept in the bundle here: an empty value. */
    public static ax b(Bundle bundle) {
        return new ax();
    }
}
