package unnamed;

/** Stand-in for a linked entry node (key, value, neighbours, timing) that the unsupported-node base answers for; a plain reference node keeps the defaults. */
public interface Node {
    default Node getLeft() { return null; }

    default void setElement(NodeElement element) {}

    default void setLeft(Node node) {}

    default void setRight(Node node) {}

    default Object getKey() { return null; }

    default void setParent(Node node) {}

    default Node getRight() { return null; }

    default NodeElement getElementValue() { return null; }

    default Node getParent() { return null; }

    default void setNext(Node node) {}

    default Node getNext() { return null; }

    default int getHash() { return 0; }

    default long getTimestamp() { return 0L; }

    default void setTimestamp(long timestamp) {}

    default Node getPrevious() { return null; }

    default long getDuration() { return 0L; }

    default void setDuration(long duration) {}
}
