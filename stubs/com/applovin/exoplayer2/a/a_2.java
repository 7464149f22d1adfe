// Stand-in for the AppLovin ad SDK's repackaged player analytics collector (com.applovin.exoplayer2); no ad player runs here, so its events reach no one, which can't be had here. It holds only the members the app's
// merged listeners call.
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void v(b.a_2 eventTime, com.applovin.exoplayer2.an.a_2 commands, b listener) {
    }

    public static void y(b.a_2 eventTime, Exception error, b listener) {
    }

    public static void q(b.a_2 eventTime, b listener) {
    }

    public static void W(b.a_2 eventTime, com.applovin.exoplayer2.ac_2 value, b listener) {
    }

    public static void t(b.a_2 eventTime, com.applovin.exoplayer2.c.e value, b listener) {
    }

    public static void p(b.a_2 eventTime, Exception error, b listener) {
    }
}
