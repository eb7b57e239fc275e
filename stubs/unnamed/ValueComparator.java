package unnamed;

/**
 * Stand-in for the JSON-path value comparison. Its callers keep the smallest value where compare(kept, next)
 * is below zero and the largest where it is above, so it orders values from large to small: numbers by value,
 * other comparable values by their own order.
 */
public final class ValueComparator {
    private ValueComparator() {
    }

    @SuppressWarnings("unchecked")
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) b).doubleValue(), ((Number) a).doubleValue());
        }
        return ((Comparable<Object>) b).compareTo(a);
    }
}
