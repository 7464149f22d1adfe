/*
 * A small callback object that stores a kind code and two captured values, and implements several
 * single-method callback interfaces at once. Each interface method casts first and second to the
 * types it expects and forwards them, with any argument of the call, to a method elsewhere. Only
 * accept and invoke read kind to choose among targets; the other methods always use first and
 * second in one fixed way. Whoever creates an instance must pair first and second with the
 * callback that will actually fire, or a ClassCastException follows at call time.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.a.d;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.b;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.koushikdutta.quack.JavaObject;
import com.koushikdutta.quack.MemoizeFunc;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class a_2 implements CallbackToFutureAdapter.Resolver, p_2.a_2, b.a_2, ListenerSet.Event, Continuation, MemoizeFunc,
        NonNullConsumer, DeviceInfo.Listener {
    /**
     * Selector read only by accept and invoke: accept sends 9 to the companion parser and every
     * other value to the extension parser, while invoke handles 1 and 2 separately and treats
     * every other value alike.
     */
    public final int kind;
    /**
     * Captured values whose expected type depends on which callback runs; for example,
     * attachCompleter expects a Deferred here and returns second as its tag.
     */
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object result) {
        Object builder = this.first;
        Object results = this.second;
        // Both branches pass the builder, the results list and the parse result in the same order,
        // so only the target parser differs.
        switch (kind) {
            case 9: {
                CompanionParser.c((Companion.Builder) builder, (List) results, (ParseResult) result);
                break;
            }
            default: {
                ExtensionParser.c((Extension.Builder) builder, (List) results, (ParseResult) result);
                break;
            }
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Completes the future as the coroutine ends: its value, its failure, or cancelled.
        final Deferred deferred = (Deferred) this.first;
        // getCompleted is reached only when cause is null, that is, on normal completion, so it
        // returns the value instead of throwing.
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                completer.set(deferred.getCompleted());
            } else if (cause instanceof CancellationException) {
                // Cancellation is tested before the general failure case, so a cancelled coroutine
                // cancels the future rather than failing it with the CancellationException.
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
            return Unit.INSTANCE;
        });
        // The value returned from attachCompleter is the resolver's tag, which
        // CallbackToFutureAdapter uses to describe the future.
        return this.second;
    }

    @Override
    public final void invoke(Object param) {
        Object argument = this.second;
        Object target = this.first;
        // Cases 1 and 2 forward the listener set's param together with the captured values; the
        // remaining kinds only cast param and call getClass.
        switch (kind) {
            case 1: {
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b.a_2) target, (an.a_2) argument,
                        (com.applovin.exoplayer2.a.b) param);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.a.a_2.y((com.applovin.exoplayer2.a.b.a_2) target, (Exception) argument,
                        (com.applovin.exoplayer2.a.b) param);
                return;
            }
            // The cast and getClass throw ClassCastException or NullPointerException unless param
            // is a non-null AnalyticsListener; no other effect follows.
            case 4: {
                ((AnalyticsListener) param).getClass();
                return;
            }
            case 5: {
                ((AnalyticsListener) param).getClass();
                return;
            }
            default: {
                ((AnalyticsListener) param).getClass();
                return;
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The created activity must be a MaxDebuggerAdUnitWaterfallsListActivity, or the cast
        // fails before d.b is called.
        d.b((com.applovin.impl.mediation.debugger.b.a.a_2)this.first, (n_2)this.second, (MaxDebuggerAdUnitWaterfallsListActivity)activity);
    }

    @Override
    public final void onInfoLoaded() {
        // Runs once device info has loaded, passing the String in first and the initialisation
        // listener in second to HyBid.a.
        HyBid.a((String)this.first, (HyBid.InitialisationListener)this.second);
    }

    @Override
    public final Object process() {
        Constructor<?>[] constructors = (Constructor<?>[])this.first;
        ArrayList javaInterfaces = (ArrayList)this.second;
        // The result of JavaObject.a is returned unchanged as the value this function produces.
        return JavaObject.a(constructors, javaInterfaces);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b handler = (com.google.firebase.remoteconfig.internal.b)this.first;
        Map params = (Map)this.second;
        int[] codes = com.google.firebase.remoteconfig.internal.b.k;
        // The finished task, the params map and a first argument of 0L go to handler.c, and its
        // return value becomes the continuation's result.
        return handler.c(0L, task, params);
    }
}
