package comparisons

/**
 * A [Comparator] that imposes the *natural ordering* of the values it compares.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Returns the shared reverse comparator instead of wrapping this one.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
