package unnamed;

/** Stand-in for the JSON library's writer of one field of an object. */
public abstract class FieldWriter {
    public abstract void writeValue(JsonWriter jsonWriter, Object object);

    public abstract Object getFieldValue(Object object);

    public abstract FieldWriterGroup getObjectWriter(JsonWriter jsonWriter, Class valueClass);
}
