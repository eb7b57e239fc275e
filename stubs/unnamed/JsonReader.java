package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/** Stand-in for the JSON library's reader that the merged field readers read through (only the members they call). */
public abstract class JsonReader {
    public abstract Object read(Type type);

    public abstract boolean skipNull();

    public abstract BigDecimal readBigDecimal();
}
