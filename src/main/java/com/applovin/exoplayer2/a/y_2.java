/*
 * Captures an event, a flag and a mode and, as a player listener event, forwards the event and
 * flag with the listener to one of two static a_2 methods chosen by mode.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class y_2 implements p_2.a_2 {
    public final int b;
    public final b.a_2 c;
    public final boolean d;

    public y_2(b.a_2 event, boolean flag, int mode) {
        this.b = mode;
        this.c = event;
        this.d = flag;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int mode = this.b;
        boolean flag = this.d;
        b.a_2 event = this.c;
        // Mode 0 calls a_2.i and any other mode calls a_2.P. The flag is passed through unchanged
        // in both cases.
        switch (mode) {
            case 0:
                a_2.i(event, flag, (b) obj);
                return;
            default:
                a_2.P(event, flag, (b) obj);
                return;
        }
    }
}
