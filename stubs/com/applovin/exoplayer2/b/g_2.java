// Stand-in for the AppLovin ad SDK's repackaged player audio event dispatcher
// (com.applovin.exoplayer2), which can't be had here. It holds only the members the app's merged
// listeners call.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void i(a_2 dispatcher, com.applovin.exoplayer2.c.e counters) {
        }

        public static void f(a_2 dispatcher, com.applovin.exoplayer2.c.e value) {
        }

        /** An audio error for the listener; no ad player runs here, so it reaches no one. */
        public static void a(a_2 dispatcher, Exception error) {
        }

        public static void b(a_2 dispatcher, String decoderName) {
        }
    }
}
