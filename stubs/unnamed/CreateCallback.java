package unnamed;

/** Stand-in for the JSON library's creator of an object being read. */
public interface CreateCallback {
}
