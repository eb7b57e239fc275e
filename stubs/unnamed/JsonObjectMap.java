package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for the JSON library's object value: a map in insertion order. */
public class JsonObjectMap extends LinkedHashMap<Object, Object> {
    public JsonObjectMap(int capacity) {
        super(capacity);
    }
}
