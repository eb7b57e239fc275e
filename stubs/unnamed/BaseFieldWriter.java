package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/** Stand-in for the JSON library's base of the writers of one field: its name, class and value. */
public abstract class BaseFieldWriter {
    public final String fieldName;
    public final Class fieldClass;
    public final long fieldFeatures;
    /** The field's name as written before its value: "name": */
    public final byte[] nameBytes;
    public final char[] nameChars;
    public final Field field;
    public final Method method;

    public BaseFieldWriter(String fieldName, int ordinal, long features, String format, String label,
                           Class fieldType, Class fieldClass, Field field, Method method) {
        this.fieldName = fieldName;
        this.fieldClass = fieldClass;
        this.fieldFeatures = features;
        this.field = field;
        this.method = method;
        String prefix = "\"" + fieldName + "\":";
        this.nameChars = prefix.toCharArray();
        this.nameBytes = prefix.getBytes(StandardCharsets.UTF_8);
    }

    /** The field's value on the object, through its getter or the field. */
    public Object getFieldValue(Object object) {
        try {
            if (method != null) {
                return method.invoke(object);
            }
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeFieldName(JsonWriter jsonWriter) {
        jsonWriter.writeRawChars(nameChars);
    }

    public FieldWriterGroup getObjectWriter(JsonWriter jsonWriter, Class objectClass) {
        return jsonWriter.getObjectWriter(objectClass);
    }

    public abstract boolean writeValue(JsonWriter jsonWriter, Object object);

    public abstract void writeField(JsonWriter jsonWriter, Object object);
}
