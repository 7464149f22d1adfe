/*
 * Holds a target, a kind and one argument. Each invoke passes the stored pair and then the event
 * argument to a_2.H for kind 0, or to a_2.j0 for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p_2;

public final class i0_2 implements p_2.a_2
{
    // Selects which of the wrapped calls this instance forwards to.
    public final int b;
    public final b.a_2 c;
    public final e d;

    /**
     * The parameter order is target, kind, argument, which differs from the field order.
     */
    public i0_2(final b.a_2 target, final int kind, final e arg) {
        this.b = kind;
        this.c = target;
        this.d = arg;
    }

    @Override
    public final void invoke(final Object o) {
        final int kind = this.b;
        final b.a_2 target = this.c;
        final e value = this.d;
        switch (kind) {
            case 0: {
                a_2.H(target, value, (b) o);
                return;
            }
            default: {
                a_2.j0(target, value, (b)o);
            }
        }
    }
}
