package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

/** Stand-in for the JSON library's base of the object readers of one class. */
public abstract class ObjectDeserializerBase implements ObjectReaderProvider {
    public final Class objectClass;

    public ObjectDeserializerBase(Class objectClass) {
        this.objectClass = objectClass;
    }

    public Object deserialize(JsonReader jsonReader, Type fieldType, Object fieldName, long features) {
        return readObject(jsonReader, fieldType, fieldName, features);
    }

    public Object readObject(JsonReader jsonReader, Type fieldType, Object fieldName, long features) {
        return null;
    }

    public Object createFromMap(Map map, long features) {
        return null;
    }

    public Object createArray(Collection collection) {
        return null;
    }

    public Object deserializeWithType(JsonReader jsonReader, Type fieldType, Object fieldName, long features) {
        return deserialize(jsonReader, fieldType, fieldName, features);
    }

    @Override
    public Object readJSONBArray(JsonReader jsonReader, Type type, Object fieldName, long features) {
        return null;
    }
}
