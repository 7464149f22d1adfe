package comparisons

/**
 * A [Comparator] that imposes reversed *natural ordering* of values it compares.
 */
internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    /**
     * Returns the shared natural-order comparator, so reversing twice gives the original object.
     */
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
