/*
 * Captures two values and a mode and acts as a debugger click handler, a player listener event or
 * a VAST parse-result consumer. Each interface method casts the captured values and forwards them
 * with its argument to a static method. onClick ignores the mode. invoke handles modes 0, 2 and
 * others, and accept handles modes 4, 5 and others.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import app.analytics.AnalyticsCallbacks;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class w_2 implements p_2.a_2, d_2.a_2, ListenerSet.Event, NonNullConsumer {
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * Unlike the sibling callbacks, where the mode comes last, the mode is the first constructor
     * argument here.
     */
    public w_2(int mode, Object first, Object second) {
        this.b = mode;
        this.c = first;
        this.d = second;
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d_2.a_2
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c cell) {
        // Forwards the captured screen and SDK object together with the clicked item and cell.
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.c, (com.applovin.impl.sdk.n_2) this.d, item, cell);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int mode = this.b;
        Object second = this.d;
        Object first = this.c;
        // Cases match by value, so placing default before case 2 does not matter: mode 2 reaches
        // its own case, which does the same as default.
        switch (mode) {
            case 0:
                a_2.w((b.a_2) first, (com.applovin.exoplayer2.m.o_2) second, (b) obj);
                return;
            default:
                ((AnalyticsCallbacks) obj).getClass();
                return;
            case 2:
                ((AnalyticsCallbacks) obj).getClass();
                return;
        }
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        int mode = this.b;
        Object second = this.d;
        Object first = this.c;
        // Mode 4 feeds the icon parser and mode 5 the inline parser. Any other mode, including 0,
        // goes to LinearParser, so c must then be a Linear.Builder.
        switch (mode) {
            case 4:
                IconParser.g((Icon.Builder) first, (List) second, (ParseResult) obj);
                return;
            case 5:
                InLineParser.b((List) first, (List) second, (ParseResult) obj);
                return;
            default:
                LinearParser.a((Linear.Builder) first, (List) second, (ParseResult) obj);
                return;
        }
    }
}
