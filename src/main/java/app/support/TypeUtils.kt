package app.support

import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import kotlin.reflect.jvm.internal.impl.utils.DFS

object TypeUtils : DFS.Neighbors<Any?> {
    override fun getNeighbors(node: Any?): Iterable<*> {
        // This throws ClassCastException when node is not a ClassDescriptor.
        val supertypes: Collection<KotlinType> = (node as ClassDescriptor).typeConstructor.supertypes
        val neighbours: Sequence<ClassDescriptor> =
            supertypes.asSequence().mapNotNull { it.constructor.declarationDescriptor as? ClassDescriptor }
        return neighbours.asIterable()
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

    fun TypeSystemContext.isSameType(
        firstType: RigidTypeMarker,
        secondType: RigidTypeMarker
    ): Boolean {
        // The loop below uses argumentsCount(firstType) as its bound, so it must match on both sides
        // before any argument is read.
        if (argumentsCount(firstType) != argumentsCount(secondType)) {
            return false
        }

        if (isMarkedNullable(firstType) != isMarkedNullable(secondType)) {
            return false
        }

        if ((asDefinitelyNotNullType(firstType) == null) != (asDefinitelyNotNullType(secondType) == null)) {
            return false
        }

        if (!areEqualTypeConstructors(typeConstructor(firstType), typeConstructor(secondType))) {
            return false
        }

        // When identicalArguments holds, the per-argument comparison is skipped.
        if (identicalArguments(firstType, secondType)) return true

        val parametersCount = argumentsCount(firstType)
        for (i in 0 until parametersCount) {
            val firstArgument = getArgument(firstType, i)
            val secondArgument = getArgument(secondType, i)

            if (isStarProjection(firstArgument) != isStarProjection(secondArgument)) return false

            // Where both arguments are star projections, their variances and types are never compared.
            if (!isStarProjection(firstArgument)) {
                if (getVariance(firstArgument) != getVariance(secondArgument)) return false

                if (!isSameTypeArgument(getType(firstArgument)!!, getType(secondArgument)!!)) return false
            }
        }

        return true
    }

    fun TypeSystemContext.isSameTypeArgument(first: KotlinTypeMarker, second: KotlinTypeMarker): Boolean {
        // The identity check avoids the deeper comparison for the same instance.
        if (first === second) return true

        val firstFlexible = asRigidType(first)
        val secondFlexible = asRigidType(second)

        if (firstFlexible != null && secondFlexible != null) {
            return isSameType(firstFlexible, secondFlexible)
        }

        val firstDefinitelyFlexible = asFlexibleType(first)
        val secondDefinitelyFlexible = asFlexibleType(second)

        if (firstDefinitelyFlexible != null && secondDefinitelyFlexible != null) {
            return isSameType(lowerBound(firstDefinitelyFlexible), lowerBound(secondDefinitelyFlexible)) &&
                    isSameType(upperBound(firstDefinitelyFlexible), upperBound(secondDefinitelyFlexible))
        }

        // A pair where only one side is rigid or flexible is never treated as equal.
        return false
    }

}
