// Stand-in for the repackaged player's DRM event dispatcher of the AppLovin ad SDK (com.applovin),
// which can't be had here. It holds only the members the app's merged runnables call; with no ads
// here it does nothing.
package com.applovin.exoplayer2.d;

public class g_2 {
    public static class a_2 {
        public static void f(a_2 dispatcher, g_2 listener) {
        }

        public void hG() {
        }
    }
}
