/*
 * Packs three captured values and an int mode into one object that can serve as a debugger click
 * handler, a player listener event, a Firebase task continuation, a video ad consumer or a
 * renderer function. Each interface method casts the captured values to the types its target needs
 * and forwards them together with the callback's argument. The Firebase continuation uses
 * reflection to reach package-private members of FirebaseMessaging. It saves the fetched token in
 * the token store's SharedPreferences and, when the token differs from the cached one, broadcasts
 * a new-token intent for the default app.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.weather.pangea.geom.LatLng;
import com.weather.pangea.render.graphics.ClientSideRenderer;
import com.weather.pangea.renderer.v2.ClientSideRenderingLayer;
import com.weather.pangea.util.Range;

import app.analytics.AnalyticsCallbacks;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Function;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** Shared callback; the implemented interface and {@code b} select the target call. */
public final class q_2 implements p_2.a_2, d_2.a_2, ListenerSet.Event, SuccessContinuation, NonNullConsumer, Function {
    /**
     * Only invoke reads the mode: 0 selects the a_2.l event and any other value selects the
     * AnalyticsCallbacks branch. The other callbacks ignore it.
     */
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The mode comes last in the argument list but is stored in b, while the three objects go to
     * c, d and e in order.
     */
    public q_2(Object first, Object second, Object third, int mode) {
        this.b = mode;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d_2.a_2
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c cell) {
        // The casts hold only for an instance built for this click handler; an instance built for
        // another callback fails here with ClassCastException.
        com.applovin.impl.mediation.debugger.ui.a.d.a((com.applovin.impl.mediation.debugger.ui.a.d) this.c, (List) this.d, (com.applovin.impl.sdk.n_2) this.e, item, cell);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int mode = this.b;
        Object second = this.d;
        Object third = this.e;
        Object first = this.c;
        switch (mode) {
            case 0:
                a_2.l((b.a_2) first, (v_2) second, (com.applovin.exoplayer2.c.h_2) third, (b) obj);
                break;
            default:
                ((AnalyticsCallbacks) obj).getClass();
                break;
        }
    }

    /** Stores the fetched token and, if it changed, announces it for the default app. */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) throws ReflectiveOperationException {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.c;
        String tokenScope = (String) this.d;
        Object cachedToken = this.e;
        String token = (String) obj;
        // The context is read first because getStore is static, called with a null target, and
        // takes the context as its single argument.
        Context context = (Context) member(FirebaseMessaging.class, firebaseMessaging, "context");
        Object store = member(FirebaseMessaging.class, null, "getStore", context);
        FirebaseApp app = (FirebaseApp) member(FirebaseMessaging.class, firebaseMessaging, "firebaseApp");
        // Example: for the default app with scope "s", the key written below is "|T|s|*"; for any
        // other app it is that app's persistence key followed by "|T|s|*".
        String keyPrefix = "[DEFAULT]".equals(app.getName()) ? "" : app.getPersistenceKey();
        Object metadata = member(FirebaseMessaging.class, firebaseMessaging, "metadata");
        String metadataValue = (String) member(metadata.getClass(), metadata, "getAppVersionCode");
        // Encoding and writing both happen while holding the store's monitor, so other code that
        // locks the same store cannot interleave its own write.
        synchronized (store) {
            String serialized = (String) member(Class.forName("com.google.firebase.messaging.Store$Token"), null,
                    "encode", token, metadataValue, System.currentTimeMillis());
            // When encode returns null, nothing is saved, but the change check and the returned
            // task still go ahead.
            if (serialized != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) member(store.getClass(), store, "store")).edit();
                edit.putString(keyPrefix + "|T|" + tokenScope + "|*", serialized);
                // commit writes synchronously, so the token is already stored before any new-token
                // broadcast below.
                edit.commit();
            }
        }
        // A null cached token counts as a change. Otherwise the cached object's "token" member is
        // read reflectively and compared with the new value.
        if (cachedToken == null || !token.equals(member(cachedToken.getClass(), cachedToken, "token"))) {
            // Tokens for non-default apps are stored but never announced.
            if ("[DEFAULT]".equals(app.getName())) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.getName());
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new FcmBroadcastProcessor(context).process(intent);
            }
        }
        // The result is an already completed task holding the same token, so later continuations
        // receive it unchanged.
        return Tasks.forResult(token);
    }

    /**
     * Reads a field or runs a method of Firebase Messaging by its real name: the token store, the
     * app, the metadata and their members are private to its package.
     */
    private static Object member(Class<?> owner, Object target, String name, Object... args)
            throws ReflectiveOperationException {
        // Methods are searched before fields. The first declared method with a matching name and
        // argument count wins, and getDeclaredMethods gives no fixed order among overloads. Only
        // members declared on the owner class itself are searched, not inherited ones. If there is
        // neither such a method nor such a field, NoSuchFieldException is thrown.
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // Forwards the factory, listener and scenario from c, d and e together with the delivered
        // Either.
        VideoAdViewFactory.a((VideoAdViewFactory) this.c, (VideoAdViewFactory.VideoPlayerListener) this.d, (VastScenario) this.e, (Either) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Returns whatever ClientSideRenderer.c computes for the captured point and range on the
        // given layer.
        return ClientSideRenderer.c((ClientSideRenderer) this.c, (LatLng) this.d, (Range) this.e, (ClientSideRenderingLayer) obj);
    }
}
