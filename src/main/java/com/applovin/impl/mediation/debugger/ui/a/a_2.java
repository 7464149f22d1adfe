/*
 * A Runnable that carries a kind, a target, an index and a payload. When run, kind 0 reports a
 * profile-installer result to the writer's diagnostics callback, and any other kind replays a
 * listener event across a set of listener holders.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.exoplayer2.util.ListenerSet;

import g4.o_2;

import java.lang.reflect.Field;
import java.util.concurrent.CopyOnWriteArraySet;

public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * The constructor takes index first and kind third, which is not the order of the fields, so
     * callers must follow this parameter order.
     */
    public a_2(int index, Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int index = this.index;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The writer's posted result: its diagnostics callback is private to the library.
                try {
                    // A missing field or denied access raises ReflectiveOperationException, which
                    // is rethrown unchecked so that run needs no throws clause.
                    Field diagnostics = DeviceProfileWriter.class.getDeclaredField("mDiagnostics");
                    diagnostics.setAccessible(true);
                    ((ProfileInstaller.DiagnosticsCallback) diagnostics.get(target)).onResultReceived(index, payload);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            default:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) target;
                ListenerSet.Event event = (ListenerSet.Event) payload;
                // CopyOnWriteArraySet iterates over a snapshot, so holders added or removed while
                // event.invoke runs do not disturb this loop.
                for (o_2.c item : (CopyOnWriteArraySet<o_2.c>) copyOnWriteArraySet) {
                    // Holders with d set are skipped. For the rest, an index of -1 records nothing
                    // in b, c is set to true, and the event is invoked with a.
                    if (!item.d) {
                        if (index != -1) {
                            item.b.add(index);
                        }
                        item.c = true;
                        event.invoke(item.a);
                    }
                }
        }
    }
}
