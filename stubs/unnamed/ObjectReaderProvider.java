package unnamed;

import java.lang.reflect.Type;

/** Stand-in for the JSON library's object reader as the reader's lookup hands it out. */
public interface ObjectReaderProvider {
    Object readJSONBArray(JsonReader jsonReader, Type type, Object fieldName, long features);
}
