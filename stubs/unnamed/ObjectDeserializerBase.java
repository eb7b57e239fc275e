package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/** Stand-in for the JSON library's base of the object readers of one class. */
public abstract class ObjectDeserializerBase {
    public final Class objectClass;

    public ObjectDeserializerBase(Class objectClass) {
        this.objectClass = objectClass;
    }

    public abstract Object deserialize(JsonReader jsonReader, Type fieldType, Object fieldName, long features);

    public Object createFromMap(Map map, long features) {
        return null;
    }

    public Object deserializeWithType(JsonReader jsonReader, Type fieldType, Object fieldName, long features) {
        return deserialize(jsonReader, fieldType, fieldName, features);
    }
}
