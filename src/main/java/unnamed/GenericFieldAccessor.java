/*
 * Reads a field whose generic type has one type argument, keeping that argument as elementType.
 * elementType is null when the type isn't parameterized or has a different number of arguments.
 * Both read methods parse the next value as elementType rather than as the full field type.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * E.g. for {@code List<Apple> getAll()} produces foo where:
 * foo.elementType = Apple
 */
public abstract class GenericFieldAccessor extends FieldInfo {
    public final Type elementType;

    public GenericFieldAccessor(String name, Type fieldType, Class ownerType, int ordinal, String label, CreateCallback creator, Method writer, Field field) {
        super(name, fieldType, ownerType, ordinal, 0L, label, null, null, creator, writer, field);
        Type[] actualTypeArguments;
        if ((fieldType instanceof ParameterizedType) && (actualTypeArguments = ((ParameterizedType) fieldType).getActualTypeArguments()).length == 1) {
            this.elementType = actualTypeArguments[0];
        } else {
            this.elementType = null;
        }
    }

    @Override
    public final Object readValue(JsonReader jsonReader) {
        return jsonReader.read(this.elementType);
    }

    @Override
    public final void readInto(JsonReader jsonReader, Object objectHint) {
        // A null token leaves the field unchanged.
        if (jsonReader.skipNull()) {
            return;
        }
        setFieldValue(objectHint, jsonReader.read(this.elementType));
    }

}
