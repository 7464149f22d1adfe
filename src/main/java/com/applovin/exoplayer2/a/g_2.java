/*
 * Keeps three untyped slots whose meaning depends on the method that is called. invoke treats them
 * as a target and two arguments for a_2.O. then treats them as a FirebaseRemoteConfig and two
 * tasks. There is no kind field, so the creator must fill the slots for the one method it will
 * use.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import handlers.IndexedCallback;
import snapshots.ConfigSnapshot;

public final class g_2 implements p_2.a_2, Continuation {
    public final Object b;
    public final Object c;
    public final Object d;

    public g_2(final Object first, final Object second, final Object third) {
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void invoke(final Object o) {
        a_2.O((b.a_2) this.b, (ad_2) this.c, (com.applovin.exoplayer2.j.h_2) this.d, (b) o);
    }

    /**
     * Ignores its own argument and decides from the two stored tasks, which must already be
     * complete, since getResult is called on them.
     */
    @Override
    public final Object then(final Task obj) {
        final FirebaseRemoteConfig manager = (FirebaseRemoteConfig) this.b;
        final Task task = (Task) this.c;
        final Task task2 = (Task) this.d;
        Task<Boolean> forResult;
        // A failed fetch or a null result yields a completed Task of false without touching the
        // store.
        if (task.isSuccessful() && task.getResult() != null) {
            final ConfigSnapshot fetched = (ConfigSnapshot) task.getResult();
            // Only store the fetched snapshot when it differs from the current one.
            boolean changed = true;
            // A failed read of the current snapshot counts as a change. Example: the fetched
            // content is X and the current task failed, so changed stays true and put runs.
            if (task2.isSuccessful()) {
                final ConfigSnapshot current = (ConfigSnapshot) task2.getResult();
                if (current != null && fetched.content.equals(current.content)) {
                    changed = false;
                }
            }
            if (changed) {
                // The put task is continued on the manager's executor with IndexedCallback kind 2,
                // and that continuation's result is the Boolean task returned here.
                forResult = manager.store.put(fetched).continueWith(manager.executor, new IndexedCallback(manager, 2));
            }
            else {
                forResult = Tasks.forResult(false);
            }
        }
        else {
            forResult = Tasks.forResult(false);
        }
        return forResult;
    }
}
