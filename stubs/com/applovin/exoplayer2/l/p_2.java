// Stand-in for the AppLovin ad SDK's repackaged player listener set (com.applovin.exoplayer2),
// which can't be had here. It holds only the members the app's merged listeners call.
package com.applovin.exoplayer2.l;

public class p_2 {
    /** One event handed to each listener of the set. */
    public interface a_2<T> {
        void invoke(@androidx.annotation.NonNull T listener);
    }

    /** Told once a round of events has reached a listener, with the flags of those events. */
    public interface b<T> {
        void invoke(@androidx.annotation.NonNull T listener, m_2 flags);
    }
}
