/*
 * Holds a kind, a target and two extra arguments and forwards each callback to one fixed call.
 * accept ignores the kind and hands all three stored objects plus the parse result to
 * VastTreeBuilder.b. invoke forwards to a_2.M for kind 0, and for any other kind it only
 * null-checks the listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.parser.ParseResult;

import app.analytics.AnalyticsCallbacks;
import com.google.android.exoplayer2.util.ListenerSet;

public final class g0_2 implements p_2.a_2, ListenerSet.Event, NonNullConsumer {
    // Selects which of the wrapped calls this instance forwards to.
    public final int b;
    /**
     * Target, then two arguments; their types are fixed by the method called and, for invoke, by
     * the kind.
     */
    public final Object c;
    public final Object d;
    public final Object e;

    public g0_2(final Object target, final Object arg1, final Object arg2, final int kind) {
        this.b = kind;
        this.c = target;
        this.d = arg1;
        this.e = arg2;
    }

    @Override
    public final void accept(final Object o) {
        VastTreeBuilder.b((VastTreeBuilder) this.c, (NonNullConsumer) this.d, (Logger) this.e, (ParseResult) o);
    }

    @Override
    public final void invoke(final Object o) {
        switch (this.b) {
            case 0: {
                a_2.M((b.a_2) this.c, (j_2) this.d, (m_2) this.e, (b) o);
                break;
            }
            // getClass() only throws when the listener is null; otherwise this branch has no
            // effect.
            default: {
                ((AnalyticsCallbacks) o).getClass();
            }
        }
    }
}
