// Stand-in for an internal part of the AppLovin ad SDK (com.applovin.exoplayer2.m), which can't be
// had here; no video plays here, so it does nothing. It holds only the members the app's merged
// runnables use.
package com.applovin.exoplayer2.m;

public class n_2 {
    /** Its event dispatcher. */
    public static class a_2 {
        public static void c(a_2 dispatcher, com.applovin.exoplayer2.c.e counters) {
        }

        public static void b(a_2 dispatcher, String decoderName) {
        }

        public static void d(a_2 dispatcher, Exception error) {
        }
    }
}
