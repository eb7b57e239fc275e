/*
 * Deserializes BigDecimal values. Reading JSON, with or without type info, hands straight to the
 * reader's BigDecimal parse, while building from a map takes its value entry.
 */
package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Map;

public final class BigDecimalDeserializer extends ObjectDeserializerBase {
    public static final BigDecimalDeserializer INSTANCE;

    static {
        BigDecimalDeserializer deserializer = new BigDecimalDeserializer(BigDecimal.class);
        deserializer.converter = new ValueConverter(6);
        INSTANCE = deserializer;
    }

    public ValueConverter converter;

    public BigDecimalDeserializer(Class objectClass) {
        super(objectClass);
    }

    @Override
    public final Object deserialize(JsonReader jsonReader, Type fieldType, Object fieldName, long features) {
        return jsonReader.readBigDecimal();
    }

    @Override
    public final Object createFromMap(Map map, long features) {
        // Falls back to $numberDecimal only when value is absent or null. A value that is already
        // a BigDecimal is returned as is; anything else, including null, goes through converter.
        Object value = map.get("value");
        if (value == null) {
            value = map.get("$numberDecimal");
        }
        return value instanceof BigDecimal ? value : converter.apply(value);
    }

    @Override
    public final Object deserializeWithType(JsonReader jsonReader, Type fieldType, Object fieldName, long features) {
        return jsonReader.readBigDecimal();
    }
}
