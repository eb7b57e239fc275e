/*
 * Immutable holder of a byte array, an offset and a boolean flag, all set once at construction.
 */
package unnamed;

public final class EncodedBytes {
    public final int offset;
    public final byte[] bytes;
    public final boolean isFinal;

    public EncodedBytes(byte[] bytes, int offset, boolean isFinal) {
        this.offset = offset;
        this.bytes = bytes;
        this.isFinal = isFinal;
    }
}
