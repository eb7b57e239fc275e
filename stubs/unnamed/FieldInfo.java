package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/** Stand-in for the JSON library's reader of one field: its name, type and how it is set; also a
 * named getter of a collected class, ordered by name. */
public class FieldInfo implements Comparable<FieldInfo> {
    public final String name;
    public final Type fieldType;
    public final Field field;
    public final Method method;

    public FieldInfo(String name, Method method) {
        this.name = name;
        this.fieldType = null;
        this.field = null;
        this.method = method;
    }

    @Override
    public int compareTo(FieldInfo other) {
        return name.compareTo(other.name);
    }

    public FieldInfo(String name, Type fieldType, Class ownerType, int ordinal, long features, String label,
                     String format, Object defaultValue, CreateCallback creator, Method writer, Field field) {
        this.name = name;
        this.fieldType = fieldType;
        this.field = field;
        this.method = writer;
    }

    public Object readValue(JsonReader jsonReader) {
        return null;
    }

    public void readInto(JsonReader jsonReader, Object object) {
    }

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
