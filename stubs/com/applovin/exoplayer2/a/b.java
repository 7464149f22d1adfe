// Stand-in for the AppLovin ad SDK's repackaged player analytics listener
// (com.applovin.exoplayer2), which can't be had here. It holds only the members the app's merged
// listeners call.
package com.applovin.exoplayer2.a;

public interface b {
    /** The time and place in the playlist an event is reported for. */
    class a_2 {
    }
}
