/*
 * Serves five unrelated callbacks with one kind field and two stored objects. accept sends a parse
 * result to the companion, linear or wrapper parser by kind. execute loads a batch from an event
 * store for a transport context. invoke reports a playback error, calls a_2.c or only null-checks
 * the listener. onFlowCompleted passes a flow result on. Only accept and invoke read the kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import app.analytics.AnalyticsCallbacks;
import scheduling.ContactSupportUseCase;

public final class l0_2 implements p_2.a_2, com.applovin.impl.privacy.a.c.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, NonNullConsumer
{
    // Selects which of the wrapped calls this instance forwards to.
    public final int b;
    public final Object c_3;
    public final Object d;

    public l0_2(final int kind, final Object target, final Object arg) {
        this.b = kind;
        this.c_3 = target;
        this.d = arg;
    }

    /**
     * Kinds 5 and 6 choose the companion and linear parsers; any other kind goes to the wrapper
     * parser. Each parser gets the builder, the list and the result.
     */
    @Override
    public final void accept(final Object o) {
        final int kind = this.b;
        final Object arg = this.d;
        final Object target = this.c_3;
        switch (kind) {
            case 5: {
                CompanionParser.e((Companion.Builder) target, (List) arg, (ParseResult) o);
                break;
            }
            case 6: {
                LinearParser.c((Linear.Builder) target, (List) arg, (ParseResult) o);
                break;
            }
            default: {
                WrapperParser.c((Wrapper.Builder) target, (List) arg, (ParseResult) o);
                break;
            }
        }
    }

    /**
     * Ignores the kind; the target must be a ContactSupportUseCase and the argument a
     * TransportContext, and the loaded batch is returned as the critical section's result.
     */
    @Override
    public final Object execute() {
        return ((ContactSupportUseCase) this.c_3).eventStore.loadBatch((TransportContext) this.d);
    }

    /**
     * The labels are out of order. Kind 3 reports the stored PlaybackException, kind 0 calls a_2.c
     * with a String argument, and every other kind only null-checks the listener. Kind 0 is last,
     * so it needs no break.
     */
    @Override
    public final void invoke(final Object o) {
        switch (this.b) {
            case 3: {
                ((AnalyticsCallbacks) o).onPlayerError((PlaybackException) this.d);
                break;
            }
            default: {
                ((AnalyticsCallbacks) o).getClass();
                break;
            }
            case 0: {
                a_2.c((b.a_2) this.c_3, (String)this.d, (b)o);
            }
        }
    }

    /**
     * Ignores the kind and passes the target, the stored listener and the result to the static e
     * of the wrapped class.
     */
    @Override
    public final void onFlowCompleted(final com.applovin.impl.privacy.a.a_2 result) {
        com.applovin.impl.privacy.a.c.e((com.applovin.impl.privacy.a.c) this.c_3, (com.applovin.impl.privacy.a.c.a_2) this.d, result);
    }
}
