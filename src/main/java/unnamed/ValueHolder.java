/*
 * Mutable box for one FoldingType, read and written through its public field.
 */
package unnamed;

public final class ValueHolder {
    public FoldingType value;
}
