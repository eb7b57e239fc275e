package unnamed;

/** Stand-in for the value a linked entry node holds. */
public interface NodeElement {
}
