package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

public final class r implements p_2.a_2 {
    public final b.a_2 b;
    public final int c;
    public final an.e d;
    public final an.e e;

    public r(b.a_2 event, an.e firstInfo, an.e secondInfo, int code) {
        this.b = event;
        this.c = code;
        this.d = firstInfo;
        this.e = secondInfo;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        a_2.f0(this.b, this.c, this.d, this.e, (b) obj);
    }
}
