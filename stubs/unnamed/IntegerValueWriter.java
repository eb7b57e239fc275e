package unnamed;

import java.lang.reflect.Type;

/** Stand-in for the JSON library's writer of Integer values. */
public final class IntegerValueWriter implements FieldWriterGroup {
    public static final IntegerValueWriter INTEGER = new IntegerValueWriter();

    @Override
    public void writeFieldValues(JsonWriter jsonWriter, Object value, Object fieldName, Type fieldType, long features) {
        if (value == null) {
            jsonWriter.writeNumberNull();
        } else {
            jsonWriter.writeInt32((Integer) value);
        }
    }
}
