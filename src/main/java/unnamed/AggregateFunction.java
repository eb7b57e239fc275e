/*
 * Implements JSON path aggregate steps, each chosen by an integer operation code: 0 builds
 * key/value entries from a map, 1 lists keys, 2 measures size, 3 finds the minimum, 4 the maximum,
 * 5 the integer sum, and any other code, including the VALUES constant's 6, lists a map's values.
 * compute works on a value that is already materialized: the parent context's result when there is
 * a parent, otherwise the context's own value. It writes the outcome into context.result.
 * readValue is the streaming entry: entries and keys consume a JSON object straight from the token
 * reader, size first reads the whole value when there is no parent, and the other codes hand off
 * to compute. Inputs of the wrong shape raise JsonParseException or UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;

public final class AggregateFunction extends AbstractAggregate implements Aggregate
{
    public static final AggregateFunction MAP_ENTRIES = new AggregateFunction(0);
    public static final AggregateFunction KEYS = new AggregateFunction(1);
    public static final AggregateFunction SIZE = new AggregateFunction(2);
    public static final AggregateFunction MIN = new AggregateFunction(3);
    public static final AggregateFunction MAX = new AggregateFunction(4);
    public static final AggregateFunction SUM = new AggregateFunction(5);
    public static final AggregateFunction VALUES = new AggregateFunction(6);

    /**
     * Chooses the branch in both compute and readValue. Values 0 to 5 have their own cases, and
     * every other value falls to the default branch, which returns a map's values.
     */
    public final int operation;

    public AggregateFunction(int operation) {
        this.operation = operation;
    }

    /**
     * Adds as long only when both arguments are Byte, Short, Integer or Long. Any other Number,
     * such as a Double, raises JsonParseException. Long addition wraps on overflow, so
     * Long.MAX_VALUE plus 1 gives Long.MIN_VALUE.
     */
    public static Long sum(Number a, Number b)
    {
        boolean isAInteger = a instanceof Byte || a instanceof Short || a instanceof Integer || a instanceof Long;
        boolean isBInteger = b instanceof Byte || b instanceof Short || b instanceof Integer || b instanceof Long;
        if (!isAInteger || !isBInteger) {
            throw new JsonParseException("not support operation");
        }
        return a.longValue() + b.longValue();
    }

    @Override
    public final void compute(PathContext context) {
        switch (operation) {
            case 0: {
                PathContext parent = context.parent;
                // A chained step reads its parent's result, and an unchained step reads its own
                // value. Every branch of compute opens with this same choice.
                Object value = (parent == null ? context.value : parent.result);
                if (!(value instanceof Map)) {
                    throw new JsonParseException("TODO");
                }
                Map<?, ?> map = (Map<?, ?>) value;
                // Each map entry becomes a two-field object, so the map {a:1, b:2} yields [{key:a,
                // value:1}, {key:b, value:2}] in the map's iteration order.
                AbstractCollection container = new JsonArrayList(map.size());
                for (Map.Entry<?, ?> mapEntry : map.entrySet()) {
                    Object key = mapEntry.getKey();
                    Object entryValue = mapEntry.getValue();
                    AbstractMap entry = new JsonObjectMap(2);
                    entry.put("key", key);
                    entry.put("value", entryValue);
                    container.add(entry);
                }
                context.result = container;
                context.evaluated = true;
                return;
            }
            case 1: {
                PathContext parent = context.parent;
                Object value = (parent == null ? context.value : parent.result);
                if (!(value instanceof Map)) {
                    throw new JsonParseException("TODO");
                }
                // The keys are copied into a new list in the map's key-set order.
                context.result = new JsonArrayList(((Map<?, ?>) value).keySet());
                context.evaluated = true;
                return;
            }
            case 2: {
                PathContext parent = context.parent;
                Object value = (parent == null ? context.value : parent.result);
                // A null input leaves result untouched. Unlike the other branches, this one never
                // sets evaluated, whatever the input.
                if (value != null) {
                    // Any shape not listed below, such as a number or boolean, counts as 1. For
                    // example, "abc" gives 3, [1,2] gives 2 and 42 gives 1.
                    int size = 1;
                    if (value instanceof Collection) {
                        size = ((Collection<?>)value).size();
                    }
                    else if (value.getClass().isArray()) {
                        size = Array.getLength(value);
                    }
                    else if (value instanceof Map) {
                        size = ((Map<?, ?>)value).size();
                    }
                    else if (value instanceof String) {
                        size = ((String)value).length();
                    }
                    else if (value instanceof ValueSequence) {
                        size = ((ValueSequence)value).items.size();
                    }

                    context.result = size;

                }
                return;
            }
            case 3: {
            PathContext parent = context.parent;
            Object value = (parent == null ? context.value : parent.result);
            if (value != null) {
                // Nulls are skipped and the first non-null item seeds the minimum. ValueComparator
                // then replaces it only when the current minimum compares strictly greater, so
                // ties keep the earlier item; [3, null, 1, 2] moves min from 3 to 1. An input with
                // no non-null items gives null.
                Object min = null;
                if (value instanceof Collection) {
                    for (Object v : (Collection<?>)value) {
                        if (v != null && (min == null || ValueComparator.compare(min, v) > 0)) {
                            min = v;
                        }
                    }
                }
                else if (value instanceof Object[]) {
                    for (Object v : (Object[])value) {
                        if (v != null && (min == null || ValueComparator.compare(min, v) > 0)) {
                            min = v;
                        }
                    }
                }
                else if (value instanceof ValueSequence) {
                    for (Object v : ((ValueSequence)value).items) {
                        if (v != null && (min == null || ValueComparator.compare(min, v) > 0)) {
                            min = v;
                        }
                    }
                }
                else {
                    throw new UnsupportedOperationException();
                }

                context.result = min;
                context.evaluated = true;

            }
            return;
        }
            case 4: {
            PathContext parent = context.parent;
            Object value = (parent == null ? context.value : parent.result);
            if (value != null) {
                // Mirrors MIN with the comparison reversed: a strictly smaller current maximum is
                // replaced, so equal items keep the first one seen.
                Object max = null;
                if (value instanceof Collection) {
                    for (Object v : (Collection<?>)value) {
                        if (v != null && (max == null || ValueComparator.compare(max, v) < 0)) {
                            max = v;
                        }
                    }
                }
                else if (value instanceof Object[]) {
                    for (Object v : (Object[])value) {
                        if (v != null && (max == null || ValueComparator.compare(max, v) < 0)) {
                            max = v;
                        }
                    }
                }
                else if (value instanceof ValueSequence) {
                    for (Object v : ((ValueSequence)value).items) {
                        if (v != null && (max == null || ValueComparator.compare(max, v) < 0)) {
                            max = v;
                        }
                    }
                }
                else {
                    throw new UnsupportedOperationException();
                }

                context.result = max;
                context.evaluated = true;

            }
            return;
        }
            case 5: {
            PathContext parent = context.parent;
            Object value = (parent == null ? context.value : parent.result);
            if (value != null) {
                // The total starts as Integer 0, which sum accepts, and becomes a Long after the
                // first addition. An empty or all-null input therefore gives Integer 0, while [1,
                // null, 2] gives Long 3.
                Number sum = 0;
                if (value instanceof Collection) {
                    for (Object v : (Collection<?>)value) {
                        if (v == null) continue;
                        // A non-number item such as a string fails this cast with
                        // ClassCastException, and a Double is rejected inside sum.
                        sum = sum(sum, (Number) v);
                    }
                }
                else if (value instanceof Object[]) {
                    for (Object v : (Object[])value) {
                        if (v == null) continue;
                        sum = sum(sum, (Number) v);
                    }
                }
                else if (value instanceof ValueSequence) {
                    for (Object v : ((ValueSequence)value).items) {
                        if (v == null) continue;
                        sum = sum(sum, (Number) v);
                    }
                }
                else {
                    throw new UnsupportedOperationException();
                }

                context.result = sum;
                context.evaluated = true;

            }
            return;
        }
            default: {
                PathContext parent = context.parent;
                Object value = (parent == null ? context.value : parent.result);
                // A null input still produces a result (null) and is marked evaluated. Only
                // non-map, non-null inputs are rejected.
                if (value == null) {
                    context.result = null;
                    context.evaluated = true;
                }
                else if (value instanceof Map<?, ?>) {
                    context.result = new JsonArrayList(((Map<?, ?>) value).values());
                    context.evaluated = true;
                }
                else {
                    throw new JsonParseException("TODO");
                }
                return;
            }
        }
    }

    @Override
    public final void readValue(JsonTokenReader reader, PathContext context)
    {
        switch (operation) {
            case 0: {
                // The object is consumed from the stream, not taken from a parent result, so the
                // reader must be positioned at an object start.
                if (!reader.isObjectStart()) {
                    throw new JsonParseException("TODO");
                }
                reader.startObject();
                AbstractCollection container = new JsonArrayList();
                // Each pass reads one field name and then its value, until tryEndObject reports
                // the end of the object.
                while (!reader.tryEndObject()) {
                    String key = reader.readFieldName();
                    Object value = reader.read(Object.class);
                    AbstractMap entry = new JsonObjectMap(2);
                    entry.put("key", key);
                    entry.put("value", value);
                    container.add(entry);
                }
                context.result = container;
                return;
            }

            case 1: {
                if (!reader.isObjectStart()) {
                    throw new JsonParseException("TODO");
                }
                reader.startObject();
                // Unlike the compute path, the keys here are the field names as read, in document
                // order.
                AbstractCollection container = new JsonArrayList();
                while (!reader.tryEndObject()) {
                    Object key = reader.readFieldName();
                    container.add(key);
                    // The value is discarded so that the next pass starts at the following field
                    // name.
                    reader.skipValue();
                }
                context.result = container;
                return;
            }

            case 2: {
                // With no parent, the whole value is read into context.value first so that compute
                // has something to measure. With a parent, compute uses the parent's result and
                // the reader is not touched.
                if (context.parent == null) {
                    context.value = reader.read(Object.class);
                    context.evaluated = true;
                }
                this.compute(context);
                return;
            }

            case 3: {
                // Min, max, sum and values never touch the reader, so context.value or the
                // parent's result must already be set before this runs.
                this.compute(context);
                return;
            }

            case 4: {
                this.compute(context);
                return;
            }

            case 5: {
                this.compute(context);
                return;
            }

            default: {
                this.compute(context);
                return;
            }
        }
    }
}
