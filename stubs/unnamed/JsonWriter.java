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
}
