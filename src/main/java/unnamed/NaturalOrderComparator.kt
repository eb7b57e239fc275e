package unnamed

// Compares two comparables by their natural order
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Reversing returns ReverseOrderComparator directly instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = java.util.Collections.reverseOrder()
}
