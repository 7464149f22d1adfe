/*
 * Bundles a kind and two objects behind six callbacks. The largest is a continuation that reads
 * the response of a connection to the real-time config backend, then schedules a retry, reports a
 * server error or calls the client's h. Only invoke reads the kind; accept, onConsumeResponse,
 * process and then each expect the two stored objects in their own types. In then, the client's b
 * field is set once the connection task has succeeded and is cleared in finally, so it is reset on
 * every path.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.d_2;
import com.koushikdutta.quack.JavaObject;
import com.koushikdutta.quack.MemoizeFunc;
import com.torverel.ivorysdk.core.GooglePlayStoreModuleBridgeHelper;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import remote.ConfigServerError;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;

import app.analytics.AnalyticsCallbacks;
import com.google.android.exoplayer2.util.ListenerSet;
import payloads.EventPayload;

public final class n_2 implements p_2.a_2, ListenerSet.Event, Continuation, MemoizeFunc, ConsumeResponseListener,
        NonNullConsumer
{
    // Selects which of the wrapped calls this instance forwards to.
    public final int b;
    public final Object c_3;
    public final Object d;

    public n_2(final int kind, final Object first, final Object second) {
        this.b = kind;
        this.c_3 = first;
        this.d = second;
    }

    @Override
    public final void accept(final Object o) {
        VerificationParser.a((List) this.c_3, (List) this.d, (ParseResult) o);
    }

    /**
     * Kind 0 forwards an ak_2 to a_2.g0; any other kind hands an event time and a payload to the
     * listener's onEventPayload.
     */
    @Override
    public final void invoke(final Object o) {
        switch (this.b) {
            case 0: {
                a_2.g0((b.a_2) this.c_3, (ak_2) this.d, (b) o);
                break;
            }
            default: {
                ((AnalyticsCallbacks) o).onEventPayload((AnalyticsCallbacks.EventTime) this.c_3, (EventPayload) this.d);
            }
        }
    }

    /**
     * Ignores the kind; passes the stored helper and purchase first, then the billing result and
     * the purchase token from the consume response.
     */
    @Override
    public final void onConsumeResponse(final BillingResult billingResult, final String s) {
        GooglePlayStoreModuleBridgeHelper.d((GooglePlayStoreModuleBridgeHelper) this.c_3, (Purchase) this.d, billingResult, s);
    }

    /**
     * Ignores the kind and returns whatever JavaObject.e yields for the stored Method array and
     * String.
     */
    @Override
    public final Object process() {
        return JavaObject.e((Method[]) this.c_3, (String) this.d);
    }

    // Reads the real-time connection, then either schedules a retry or reports the server error.
    @Override
    public final Object then(final Task task) throws Exception {
        final d_2 client = (d_2) this.c_3;
        final Task connectionTask = (Task) this.d;
        final int[] table = d_2.p;
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // A failed connection task becomes an IOException, so it goes through the same logging
            // path as read errors; responseCode then stays null, which later makes the attempt
            // retryable.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            // The b field is written under the client's monitor, like every other write to it
            // here.
            synchronized (client) {
                client.b = true;
            }
            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = connection.getResponseCode();
            // Only a 200 sets c to 8 and reads the connection through j; other codes go straight
            // to the finally block.
            if (responseCode == 200) {
                synchronized (client) {
                    client.c = 8;
                }
                client.o.d(0, com.google.firebase.remoteconfig.internal.c.f);
                client.j(connection).c();
            }
        }
        catch (IOException ex) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ex);
        }
        finally {
            // The connection is passed to d_2.b even when it is null, which happens when the task
            // failed.
            d_2.b(connection);
            synchronized (client) {
                client.b = false;
            }
            // A retry is due when no code was read or when d_2.d accepts the code. Example: a
            // failed task leaves responseCode null, so retryable is true, k gets a date from the
            // client's clock, and the else branch below calls h.
            final boolean retryable = responseCode == null || d_2.d(responseCode);
            if (retryable) {
                client.k(new Date(client.n.currentTimeMillis()));
            }
            // A code that d_2.d rejects, other than 200, reports a ConfigServerError. For 403 the
            // message is replaced by what d_2.f reads from the error stream; other codes keep the
            // formatted text. A 200 always reaches h.
            if (!retryable && responseCode != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                if (responseCode == 403) {
                    message = d_2.f(connection.getErrorStream());
                }
                client.g(new ConfigServerError(responseCode, message, 0));
            }
            else {
                client.h();
            }
        }
        // IOExceptions are caught above, so they never fail the returned task, which completes
        // with null.
        return Tasks.forResult(null);
    }
}
