package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** Stand-in for the JSON library's reader that the merged readers read through (only the members they call). */
public abstract class JsonReader {
    /** The current character of text input. */
    public char ch;

    public abstract Object read(Type type);

    public abstract boolean skipNull();

    public abstract BigDecimal readBigDecimal();

    public abstract ValueCodec getObjectReader(Type type);

    public abstract ObjectReaderProvider getObjectReader(Class type, long typeHash, long features);

    public abstract String info(String message);

    public abstract String errorMessage(String message);

    public abstract boolean isNull();

    public abstract boolean nextIf(char ch);

    public abstract boolean isEnd();

    public abstract List readArray();

    public abstract Map readMap();

    public abstract String readString();

    public abstract Boolean readBoolean();

    public abstract void readNull();

    public abstract Number readNumber();

    public abstract byte readType();

    public abstract int readSize();

    public abstract void skipValue();

    public abstract long readInt64();

    public abstract Object readAny();

    /** The settings this reader reads under. */
    public ReaderContext context;

    /** Whether the last number read was JSON null. */
    public boolean wasNull;

    /** Whether the value is wrapped in an object with a value key. */
    public boolean wrapped;

    public abstract boolean isInt();

    public abstract boolean isNumber();

    public abstract long readInt64Value();

    public abstract long readLongValue();

    public abstract long readMillisFromString();

    public abstract java.time.ZonedDateTime readZonedDateTime();

    public abstract boolean nextIfNull();

    public abstract boolean nextIfNullOrEmpty();

    public abstract boolean nextIfValueKey();

    public abstract boolean nextIfMatch(char ch);
}
