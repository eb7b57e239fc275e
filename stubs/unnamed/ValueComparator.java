package unnamed;

/**
 * Stand-in for the JSON-path value comparison: below zero where a comes before b, numbers by value, other
 * comparable values by their own order.
 */
public final class ValueComparator {
    private ValueComparator() {
    }

    @SuppressWarnings("unchecked")
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
