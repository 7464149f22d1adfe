package comparisons

/**
 * Nulls sort first. The same reference, including two nulls, gives 0 without calling compareTo.
 */
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

/**
 * Return a [Comparator] imposing the *natural ordering* of values of type [T].
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
