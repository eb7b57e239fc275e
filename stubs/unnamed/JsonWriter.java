package unnamed;

/** Stand-in for the JSON library's writer that the merged field writers write through (only the members they call). */
public abstract class JsonWriter {
    public boolean binary;

    public abstract void startArrayWithSize(int size);

    public boolean isMultiline() {
        return false;
    }

    public abstract void startArray();

    public abstract void writeComma();

    public abstract void writeNull();

    public abstract void endArray();

    public JsonWriterConfig config;

    public abstract void writeLocalDateTime(java.time.LocalDateTime value);

    public abstract void writeInt64(long value);

    public abstract void writeDateTimeIso(int year, int month, int day, int hour, int minute, int second, int millis, boolean timeZone, int offsetSeconds);

    public abstract void writeDateTimeSeparated(int year, int month, int day, int hour, int minute, int second);

    public abstract void writeDateTimeCompact(int year, int month, int day, int hour, int minute, int second);

    public abstract void writeDateSeparated(int year, int month, int day);

    public abstract void writeDateCompact(int year, int month, int day);

    public abstract void writeString(String value);

    /** Whether the output is UTF-8 bytes or UTF-16 chars. */
    public boolean utf8;
    public boolean utf16;
    public boolean allowUnsafeLongs;

    public abstract FieldWriterGroup getObjectWriter(Class objectClass);

    public boolean ignoresErrors() {
        return false;
    }

    public abstract void writeNumberNull();

    public abstract void writeInt32(int value);

    public abstract void writeRawBytes(byte[] bytes);

    public abstract void writeRawChars(char[] chars);
}
