/*
 * Provides default ways to emit an object's fields as an array of values through its FieldWriter
 * list, with binary and text variants. writeFieldValues is the one method implementers must
 * supply; writeBody and writeWithKey only forward to it. getFieldList defaults to empty, so the
 * array-writing defaults emit an empty array unless it is overridden.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Writes the fields of an object one after another through its field writers.
 */
public interface FieldWriterGroup {
    void writeFieldValues(JsonWriter jsonWriter, Object fieldTarget, Object fieldName, Type fieldType, long features);

    default List getFieldList() {
        return Collections.EMPTY_LIST;
    }

    default void writeAllFields(JsonWriter jsonWriter, Object object, Type type, long features) {
        List fieldList = this.getFieldList();
        int n = fieldList.size();
        // The binary form announces the field count up front and writes the values back to back
        // without separators.
        jsonWriter.startArrayWithSize(n);
        for (int i = 0; i < n; ++i) {
            ((FieldWriter) fieldList.get(i)).writeValue(jsonWriter, object);
        }
    }

    default boolean usesMultiline(JsonWriter jsonWriter) {
        return jsonWriter.isMultiline();
    }

    default void writeBody(JsonWriter jsonWriter, Object object) {
        this.writeFieldValues(jsonWriter, object, null, null, 0L);
    }

    default void writeWithKey(JsonWriter jsonWriter, Object object, Object fieldTarget, Type fieldType, long features) {
        this.writeFieldValues(jsonWriter, object, fieldTarget, fieldType, features);
    }

    /**
     * By default there is no lookup by hash, so callers get null.
     */
    default FieldWriter findFieldWriter(long hashCode64) {
        return null;
    }

    default void writeWithSeparators(JsonWriter jsonWriter, Object object, Object fieldTarget, Type fieldType, long features) {
        // Binary writers take the sized-array path instead.
        if (jsonWriter.binary) {
            this.writeAllFields(jsonWriter, object, fieldType, features);
            return;
        }
        List fieldList = this.getFieldList();
        jsonWriter.startArray();
        // Single-line text writes each value through its field writer. Multiline text fetches the
        // value and writes it through the object writer for its runtime class, writing null for
        // missing values.
        if (!this.usesMultiline(jsonWriter)) {
            int n = fieldList.size();
            for (int i = 0; i < n; ++i) {
                FieldWriter fieldWriter = (FieldWriter) fieldList.get(i);
                if (i != 0) {
                    jsonWriter.writeComma();
                }
                fieldWriter.writeValue(jsonWriter, object);
            }
        } else {
            int n = fieldList.size();
            for (int i = 0; i < n; ++i) {
                FieldWriter fieldWriter = (FieldWriter) fieldList.get(i);
                if (i != 0) {
                    jsonWriter.writeComma();
                }
                Object value = fieldWriter.getFieldValue(object);
                if (value == null) {
                    jsonWriter.writeNull();
                    continue;
                }
                fieldWriter.getObjectWriter(jsonWriter, value.getClass()).writeBody(jsonWriter, value);
            }
        }
        jsonWriter.endArray();
    }

}
