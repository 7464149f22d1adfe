// Stand-in for the AppLovin ad SDK's repackaged player media-source event dispatcher
// (com.applovin.exoplayer2), which can't be had here. It holds only the members the app's merged
// listeners call.
package com.applovin.exoplayer2.h;

public class q_2 {
    public static class a_2 {
        public static void b(a_2 dispatcher, q_2 listener, j_2 loadInfo, m_2 mediaLoadData) {
        }
    }
}
