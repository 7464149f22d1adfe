// Stand-in for the AppLovin ad SDK's repackaged player analytics collector
// (com.applovin.exoplayer2), which can't be had here. It holds only the members the app's merged
// listeners call; no ad player runs here, so its events reach no one.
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

    public static void c(b.a_2 eventTime, String value, b listener) {
    }

    public static void i(b.a_2 eventTime, boolean value, b listener) {
    }

    public static void P(b.a_2 eventTime, boolean value, b listener) {
    }

    public static void l(b.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation, b listener) {
    }

    public static void G(b.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation, b listener) {
    }

    public static void m(b.a_2 eventTime, b listener) {
    }

    public static void s(b.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b listener) {
    }

    public static void K(b.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b listener) {
    }

    public static void M(b.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b listener) {
    }

    public static void w(b.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b listener) {
    }

    public static void x(b.a_2 eventTime, int value, b listener) {
    }

    public static void a0(b.a_2 eventTime, int value, b listener) {
    }

    public static void H(b.a_2 eventTime, com.applovin.exoplayer2.c.e counters, b listener) {
    }

    public static void j0(b.a_2 eventTime, com.applovin.exoplayer2.c.e counters, b listener) {
    }

    public static void S(b.a_2 eventTime, com.applovin.exoplayer2.c.e counters, b listener) {
    }

    public static void N(a_2 collector, com.applovin.exoplayer2.an player, b listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    public static void d0(b.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata, b listener) {
    }

    public static void O(b.a_2 eventTime, com.applovin.exoplayer2.h.ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 selections, b listener) {
    }

    public static void U(b.a_2 eventTime, Exception error, b listener) {
    }

    public static void h0(b.a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData, b listener) {
    }

    public static void f0(b.a_2 eventTime, int reason, com.applovin.exoplayer2.an.e oldPosition, com.applovin.exoplayer2.an.e newPosition, b listener) {
    }

    public static void g0(b.a_2 eventTime, com.applovin.exoplayer2.ak_2 parameters, b listener) {
    }
}
