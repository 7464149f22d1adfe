package comparisons

import kotlin.math.max
import kotlin.math.min

/**
 * Returns the largest number among its operands.
 */
public fun maxOfFloats(a: Float, vararg other: Float): Float {
    // A NaN operand makes the result NaN, and 0.0 beats -0.0, so maxOfFloats(-0.0f, 0.0f) is 0.0.
    var max = a
    for (e in other) max = max(max, e)
    return max
}


/**
 * Returns the largest of two values, according to their [naturalOrder].
 */
public fun <T : Comparable<T>> maxOfComparable(a: T, b: T): T = if (a >= b) a else b


/**
 * Returns the smallest number among its operands.
 */
public fun minOfFloats(a: Float, vararg other: Float): Float {
    var min = a
    for (e in other) min = min(min, e)
    return min
}
