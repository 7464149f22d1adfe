/*
 * Stores a target, two arguments and a kind. Each invoke passes all three plus the event argument
 * to a_2.s for kind 0, or to a_2.K for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

public final class o_2 implements p_2.a_2
{
    // Selects which of the wrapped calls this instance forwards to.
    public final int b;
    public final b.a_2 c;
    public final j_2 d;
    public final m_2 e;

    /**
     * The kind is the last constructor argument here; classes in this package differ in where they
     * take it.
     */
    public o_2(final b.a_2 target, final j_2 arg1, final m_2 arg2, final int kind) {
        this.b = kind;
        this.c = target;
        this.d = arg1;
        this.e = arg2;
    }

    @Override
    public final void invoke(final Object o) {
        final int kind = this.b;
        final j_2 arg1 = this.d;
        final b.a_2 target = this.c;
        final m_2 arg2 = this.e;
        switch (kind) {
            case 0: {
                a_2.s(target, arg1, arg2, (b)o);
                return;
            }
            default: {
                a_2.K(target, arg1, arg2, (b)o);
            }
        }
    }
}
