// Stand-in for the repackaged player's video event dispatcher of the AppLovin ad SDK (com.applovin), which can't be had here. It holds
// only the members the app's merged listeners call; no ad player runs here, so the events reach no one.
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        public static void d(a_2 dispatcher, Exception error) {
        }
    }
}
