package unnamed;

import java.lang.reflect.Type;

/** Stand-in for the JSON reader that the JSON-path functions read through (only the members they call). */
public abstract class JsonTokenReader {
    public abstract boolean isObjectStart();

    public abstract void startObject();

    public abstract boolean tryEndObject();

    public abstract String readFieldName();

    public abstract Object read(Type type);

    public abstract void skipValue();
}
