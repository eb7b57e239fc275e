package unnamed;

import java.lang.reflect.Type;

/** Stand-in for the JSON library's reader of one type's values. */
public interface ValueCodec {
    Object deserialize(JsonReader jsonReader, Type type, Object fieldName, long features);

    Object deserializeValue(JsonReader jsonReader, Type type, Object fieldName, long features);

    default Class getObjectClass() {
        return Object.class;
    }
}
