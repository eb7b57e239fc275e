/*
 * Gives Node implementations a base in which each Node method shown here throws
 * UnsupportedOperationException. A subclass overrides only the accessors it supports, and any
 * other call fails at run time instead of returning a default value. The link accessors (left,
 * right, parent, next, previous), the key, hash, element value, timestamp and duration are all
 * covered.
 */
package unnamed;

public abstract class AbstractUnsupportedNode implements Node {
    /**
     * Getters and setters are separate overrides, so a subclass that overrides only getLeft still
     * throws from setLeft; each supported pair needs both methods.
     */
    @Override
    public Node getLeft() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setElement(NodeElement element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLeft(Node node) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRight(Node node) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getKey() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setParent(Node node) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Node getRight() {
        throw new UnsupportedOperationException();
    }

    @Override
    public NodeElement getElementValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Node getParent() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNext(Node node) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Node getNext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getHash() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getTimestamp() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTimestamp(long timestamp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Node getPrevious() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDuration() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setDuration(long duration) {
        throw new UnsupportedOperationException();
    }
}
