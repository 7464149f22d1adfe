/*
 * Bundles several callback interfaces behind one kind field and two stored objects. accept routes
 * a parse result, with a builder and a list, to the in-line, video-clicks or wrapper parser by
 * kind. apply combines two CheckedFunctions through CheckedFunctionUtils.b. The two-argument
 * invoke forwards to a_2.N. The one-argument invoke uses kind 1 for a_2.d0 and otherwise only
 * null-checks the listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

import app.analytics.AnalyticsCallbacks;
import com.google.android.exoplayer2.util.ListenerSet;

public final class h0_2 implements p_2.b, p_2.a_2, ListenerSet.Event, CheckedFunction, NonNullConsumer {
    // Selects which of the wrapped calls this instance forwards to.
    public final int b;
    public final Object c;
    public final Object d;

    public h0_2(final int kind, final Object first, final Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    /**
     * Kinds 4 and 5 pick the in-line and video-clicks parsers; every other kind, including unknown
     * ones, falls to the wrapper parser.
     */
    @Override
    public final void accept(final Object o) {
        final int kind = this.b;
        final Object second = this.d;
        final Object first = this.c;
        switch (kind) {
            case 4: {
                InLineParser.e((InLine.Builder) first, (List) second, (ParseResult) o);
                break;
            }
            case 5: {
                VideoClicksParser.c((VideoClicks.Builder) first, (List) second, (ParseResult) o);
                break;
            }
            default: {
                WrapperParser.i((Wrapper.Builder) first, (List) second, (ParseResult) o);
                break;
            }
        }
    }

    /**
     * Ignores the kind; both stored objects must be CheckedFunction instances, passed in stored
     * order ahead of the input.
     */
    @Override
    public final Object apply(final Object o) throws Exception {
        return CheckedFunctionUtils.b((CheckedFunction) this.c, (CheckedFunction) this.d, o);
    }

    /**
     * Ignores the kind; here the first stored object must be an a_2, not a b.a_2 as in the
     * one-argument invoke.
     */
    @Override
    public final void invoke(final Object o, final m_2 details) {
        a_2.N((a_2) this.c, (an) this.d, (b) o, details);
    }

    @Override
    public final void invoke(final Object o) {
        switch (this.b) {
            // Java matches case labels regardless of their order, so this default still catches
            // only kinds other than 1.
            default: {
                ((AnalyticsCallbacks) o).getClass();
                break;
            }
            case 1: {
                // This is the last label, so control leaves the switch after the call without a
                // break.
                a_2.d0((b.a_2)this.c, (com.applovin.exoplayer2.g.a_2)this.d, (b)o);
            }
        }
    }
}
