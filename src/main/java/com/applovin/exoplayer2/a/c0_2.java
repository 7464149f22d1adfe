/*
 * Packs many unrelated one-line callbacks into one final class. The constructor stores a target
 * object and an integer kind. Each interface method casts the target and the call's argument to
 * the types it needs and forwards them to one call. apply, invoke, test and then branch on the
 * kind, while execute and onDatabaseReset ignore it. The kind is never checked against the target,
 * so a caller must pair each kind with a target of the matching type, or a ClassCastException is
 * thrown on first use.
 */
package com.applovin.exoplayer2.a;

import android.app.Application;
import android.util.Pair;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.weather.pangea.render.graphics.ClientSideRenderer;
import com.weather.pangea.render.graphics.LayerWrapper;
import com.weather.pangea.layer.overlay.OnScreenFeaturePipe;
import com.weather.pangea.util.Range;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;

import player.PlaybackInfo;
import player.PlayerCore;

import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Function;

import callbacks.CallbackRegistry;
import snapshots.ConfigSnapshot;

public final class c0_2 implements p_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, CallbackRegistry.Callback, SuccessContinuation, Predicate, Function,
        io.reactivex.functions.Predicate, OnDatabaseResetListener
{
    // Selects which of the wrapped calls this instance forwards to.
    public final int b_3;
    /**
     * The wrapped target; its runtime type depends on b_3, for example an OnScreenFeaturePipe for
     * kind 9 of apply or a Range for the default branch of apply.
     */
    public final Object c;

    /**
     * The target comes first and the kind second; other classes in this package take the kind in
     * other positions.
     */
    public c0_2(final Object target, final int kind) {
        this.b_3 = kind;
        this.c = target;
    }

    /**
     * Kind 9 returns a Single over a Pair that does no work until it is subscribed; every other
     * kind passes the Range target and the Float argument to ClientSideRenderer.a and returns its
     * result.
     */
    @Override
    public final Object apply(Object o) {
        switch (this.b_3) {
            case 9: {
                final OnScreenFeaturePipe featurePipeline = (OnScreenFeaturePipe) this.c;
                final Pair pair = (Pair) o;
                // getClass() only forces a NullPointerException when the pipeline target is null,
                // before any Single is built.
                featurePipeline.getClass();
                final Single single = Single.just(pair);
                final Scheduler scheduler = Schedulers.computation();
                // The null check mirrors the one RxJava's observeOn performs, because
                // SingleObserveOn is built directly here instead of through that method.
                if (scheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                // Order matters. The pair is first moved onto the scheduler, then mapped innermost
                // first: sorted, then clustered, then filtered to the screen, each by the same
                // pipeline.
                return new SingleMap(
                        new SingleMap(
                                new SingleMap(new SingleObserveOn(single, scheduler),
                                        input -> featurePipeline.sortFeatures((Pair) input)),
                                input -> featurePipeline.clusterFeatures((Pair) input)),
                        input -> featurePipeline.filterOffscreen((Pair) input));
            }
            // The cast passes a null argument through unchanged.
            default:
                return ClientSideRenderer.a((Range) this.c, (Float) o);
        }
    }

    /**
     * Ignores the kind and returns the result of EventStore.cleanUp as the critical section's
     * result.
     */
    @Override
    public final Object execute() {
        return ((EventStore) this.c).cleanUp();
    }

    /**
     * Kind 0 forwards to a_2.m and kind 2 calls a listener method; any other kind treats the
     * target as a cue list and hands it to the listener's onCues.
     */
    @Override
    public final void invoke(final Object o) {
        switch (this.b_3) {
            case 0: {
                a_2.m((b.a_2) this.c, (b) o);
                return;
            }
            case 2: {
                final PlaybackInfo playbackInfo = (PlaybackInfo) this.c;
                final Player.Listener listener = (Player.Listener) o;
                final int state = PlayerCore.state;
                // Only the playback parameters of the stored PlaybackInfo reach the listener; its
                // other fields are not passed.
                listener.onPlaybackParametersChanged(playbackInfo.playbackParameters);
                return;
            }
            default: {
                ((Player.Listener) o).onCues((List) this.c);
            }
        }
    }

    /**
     * Ignores the kind and passes the stored Application to HyBid.b.
     */
    @Override
    public final void onDatabaseReset() {
        HyBid.b((Application) this.c);
    }

    /**
     * Kinds 7 and 8 forward to static checks with the string argument; every other kind returns
     * true only while the wrapped LayerWrapper's f field is false.
     */
    @Override
    public final boolean test(final Object o) {
        switch (this.b_3) {
            case 7: {
                return AppConfigChecker.a((AppConfigChecker)this.c, (String)o);
            }
            case 8: {
                return RewardedCsmAdLoader.c((String)this.c, (SMARewardedNetworkEvent)o);
            }
            default: {
                return !((LayerWrapper) this.c).f;
            }
        }
    }

    @Override
    public final Task then(final Object o) {
        switch (this.b_3) {
            // Kind 5 drops the Void result of the previous task and chains on to the manager's
            // activate task.
            case 5: {
                final FirebaseRemoteConfig manager = (FirebaseRemoteConfig) this.c;
                final Void ignored = (Void) o;
                return manager.activate();
            }
            // Any other kind ignores the incoming snapshot and returns an already completed Task
            // holding the stored target, so the chain continues with that value.
            default: {
                final com.google.firebase.remoteconfig.internal.b.a_2 value = (com.google.firebase.remoteconfig.internal.b.a_2) this.c;
                final ConfigSnapshot snapshot = (ConfigSnapshot) o;
                final int[] table = com.google.firebase.remoteconfig.internal.b.k;
                return Tasks.forResult(value);
            }
        }
    }
}
