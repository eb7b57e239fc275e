package unnamed;

/** Stand-in for the JSON library's callback on an object being read. */
public interface CreateCallback {
    void accept(Object value);
}
