/*
 * Wraps a kind and two objects and exposes them through several callbacks. accept feeds a parse
 * result to CreativeParser.e. execute records success for an Iterable on the event store. The
 * two-string invoke hands the strings to an events binding. The one-argument invoke forwards an
 * Exception, an m_2 or an e to the matching a_2 helper, chosen by kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.torverel.ivorysdk.core.Ivory_Java;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.ListenerSet;

import app.analytics.AnalyticsCallbacks;
import scheduling.ContactSupportUseCase;

public final class n0_2 implements p_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, Ivory_Java.RemovableListener, NonNullConsumer
{
    // Selects which of the wrapped calls this instance forwards to.
    public final int b;
    public final Object c;
    public final Object d;

    public n0_2(final int kind, final Object target, final Object arg) {
        this.b = kind;
        this.c = target;
        this.d = arg;
    }

    @Override
    public final void accept(final Object o) {
        CreativeParser.e((Creative.Builder) this.c, (List) this.d, (ParseResult) o);
    }

    /**
     * Returns null because this critical section has no result; the target must be a
     * ContactSupportUseCase and the argument the Iterable passed to recordSuccess.
     */
    @Override
    public final Object execute() {
        ((ContactSupportUseCase) this.c).eventStore.recordSuccess((Iterable) this.d);
        return null;
    }

    /**
     * Ignores the kind; the stored String is passed ahead of the two incoming strings, and the
     * boolean result is returned unchanged.
     */
    @Override
    public final boolean invoke(final String s, final String s2) {
        return Ivory_Java.EventsBinding.a((Ivory_Java.EventsBinding) this.c, (String) this.d, s, s2);
    }

    @Override
    public final void invoke(final Object o) {
        // Kind 0 passes an Exception, kind 2 an m_2 and kind 1 an e; any other kind only
        // null-checks the listener.
        switch (this.b) {
            case 0: {
                a_2.U((b.a_2) this.c, (Exception) this.d, (b) o);
                break;
            }
            case 2: {
                a_2.h0((b.a_2) this.c, (m_2) this.d, (b) o);
                break;
            }
            default: {
                ((AnalyticsCallbacks) o).getClass();
                break;
            }
            case 1: {
                a_2.S((b.a_2)this.c, (e)this.d, (b)o);
            }
        }
    }
}
