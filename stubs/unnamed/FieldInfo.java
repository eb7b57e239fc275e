package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/** Stand-in for the JSON library's reader of one field: its name, type and how it is set. */
public abstract class FieldInfo {
    public final String name;
    public final Type fieldType;
    public final Field field;

    public FieldInfo(String name, Type fieldType, Class ownerType, int ordinal, long features, String label,
                     String format, Object defaultValue, CreateCallback creator, Method writer, Field field) {
        this.name = name;
        this.fieldType = fieldType;
        this.field = field;
    }

    public abstract Object readValue(JsonReader jsonReader);

    public abstract void readInto(JsonReader jsonReader, Object object);

    /** Sets the field on the object (nothing without a field). */
    public void setFieldValue(Object object, Object value) {
        if (field == null) {
            return;
        }
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
