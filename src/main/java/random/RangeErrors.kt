package random

/**
 * Messages for ranges that a generator cannot draw from.
 */
object RangeErrors {
    /**
     * The message for a range [from, until) that holds no value.
     */
    fun emptyRange(from: Any, until: Any): Any = "Random range is empty: [$from, $until)."
}
