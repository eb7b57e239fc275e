package unnamed;

/** Stand-in for the JSON library's registry of object writers. */
public interface ObjectWriterProvider {
    FieldWriterGroup getObjectWriter(Class objectClass, Class valueClass, boolean fieldBased);
}
