package com.applovin.impl.mediation.debugger.ui.a;

import g4.o_2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * Argument order differs from field order: index comes first and kind third.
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
                DeviceProfileWriter.a((DeviceProfileWriter) target, index, payload);
                return;
            default:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) target;
                o_2.a_2 event = (o_2.a_2) payload;
                // CopyOnWriteArraySet iterates a snapshot, so items added or removed during
                // dispatch don't change this pass and cause no ConcurrentModificationException.
                for (o_2.c item : (CopyOnWriteArraySet<o_2.c>) copyOnWriteArraySet) {
                    if (!item.d) {
                        // -1 means no index, so b is left untouched.
                        if (index != -1) {
                            item.b.a(index);
                        }
                        // c is set before the event runs, so it is already true if the event
                        // throws.
                        item.c = true;
                        event.invoke(item.a);
                    }
                }
        }
    }
}
