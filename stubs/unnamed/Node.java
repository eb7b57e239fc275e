package unnamed;

/** Stand-in for a linked entry node (key, value, neighbours, timing) that the unsupported-node base answers for. */
public interface Node {
    Node getLeft();

    void setElement(NodeElement element);

    void setLeft(Node node);

    void setRight(Node node);

    Object getKey();

    void setParent(Node node);

    Node getRight();

    NodeElement getElementValue();

    Node getParent();

    void setNext(Node node);

    Node getNext();

    int getHash();

    long getTimestamp();

    void setTimestamp(long timestamp);

    Node getPrevious();

    long getDuration();

    void setDuration(long duration);
}
