package app.support

import java.util.concurrent.atomic.AtomicLong
import jh.v_2
import types.f0_2
import pi.h_2
import pi.i_2
import pi.n_2
import uf.h0_2
import wg.e
import xi.q_2
import xi.t_2

object TypeUtils : vi.b.c {
    override fun a(node: Any?): Iterable<*> {
        // This throws ClassCastException when node is not an e.
        val supertypes: Collection<f0_2> = (node as e).l().o()
        val neighbours: xi.e = t_2.s(h0_2.F(supertypes), v_2.f)
        return q_2(neighbours)
    }

    /**
     * Adds [delta] to this counter, capped at [Long.MAX_VALUE], and returns the previous value.
     */
    fun AtomicLong.saturatingAdd(delta: Long): Long {
        while (true) {
            val current = get()
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            if (compareAndSet(current, current.saturatedAdd(delta))) {
                return current
            }
        }
    }

    /**
     * Returns this number plus [other], or [Long.MAX_VALUE] if the sum is negative.
     */
    fun Long.saturatedAdd(other: Long): Long {
        // Overflow shows up as a sign flip. Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, which is
        // replaced by Long.MAX_VALUE.
        val result = this + other
        return if (result < 0) Long.MAX_VALUE else result
    }

    fun n_2.isSameType(
        firstType: i_2,
        secondType: i_2
    ): Boolean {
        // The loop below uses g(firstType) as its bound, so g must match on both sides before any
        // argument is read.
        if (g(firstType) != g(secondType)) {
            return false
        }

        if (D(firstType) != D(secondType)) {
            return false
        }

        if ((O(firstType) == null) != (O(secondType) == null)) {
            return false
        }

        if (!k(f(firstType), f(secondType))) {
            return false
        }

        // When a0 holds, the per-argument comparison is skipped.
        if (a0(firstType, secondType)) return true

        val parametersCount = g(firstType)
        for (i in 0 until parametersCount) {
            val firstArgument = Y(firstType, i)
            val secondArgument = Y(secondType, i)

            if (w(firstArgument) != w(secondArgument)) return false

            // Where w is true for both arguments, their Z and N values are never compared.
            if (!w(firstArgument)) {
                if (Z(firstArgument) != Z(secondArgument)) return false

                if (!isSameTypeArgument(N(firstArgument), N(secondArgument))) return false
            }
        }

        return true
    }

    fun n_2.isSameTypeArgument(first: h_2, second: h_2): Boolean {
        // The identity check avoids the deeper comparison for the same instance.
        if (first === second) return true

        val firstFlexible = b(first)
        val secondFlexible = b(second)

        if (firstFlexible != null && secondFlexible != null) {
            return isSameType(firstFlexible, secondFlexible)
        }

        val firstDefinitelyFlexible = A(first)
        val secondDefinitelyFlexible = A(second)

        if (firstDefinitelyFlexible != null && secondDefinitelyFlexible != null) {
            return isSameType(a(firstDefinitelyFlexible), a(secondDefinitelyFlexible)) &&
                    isSameType(d(firstDefinitelyFlexible), d(secondDefinitelyFlexible))
        }

        // A pair where only one side has b or A set is never treated as equal.
        return false
    }

}
