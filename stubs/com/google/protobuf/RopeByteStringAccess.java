// Not a stand-in: the real protobuf-javalite RopeByteString keeps its constructor, left/right halves
// package-private or private, and ByteString.isBalanced protected. This small helper in the same
// package opens what the rope-balancing code in unnamed.MultiRoleHolder.doBalance needs, and the direct-buffer reads of unnamed.ByteBufferInputStream.
package com.google.protobuf;

import java.lang.reflect.Field;

public final class RopeByteStringAccess {
    private RopeByteStringAccess() {
    }

    public static boolean isBalanced(ByteString byteString) {
        return byteString.isBalanced();
    }

    public static boolean isRope(ByteString byteString) {
        return byteString instanceof RopeByteString;
    }

    /** The left half of a rope (the private field "left"). */
    public static ByteString left(ByteString rope) {
        return half(rope, "left");
    }

    /** The right half of a rope (the private field "right"). */
    public static ByteString right(ByteString rope) {
        return half(rope, "right");
    }

    private static ByteString half(ByteString rope, String name) {
        try {
            Field field = RopeByteString.class.getDeclaredField(name);
            field.setAccessible(true);
            return (ByteString) field.get(rope);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int[] minLengthByDepth() {
        return RopeByteString.minLengthByDepth;
    }

    public static int minLength(int depth) {
        return RopeByteString.minLength(depth);
    }

    /** A rope of exactly these two halves, as the private constructor builds it. */
    public static ByteString newRope(ByteString left, ByteString right) {
        return RopeByteString.newInstanceForTest(left, right);
    }

    /** The native address of a direct buffer (UnsafeUtil.addressOffset, package-private). */
    public static long addressOf(java.nio.ByteBuffer buffer) {
        return UnsafeUtil.addressOffset(buffer);
    }

    /** The byte at a native address (UnsafeUtil.getByte, package-private). */
    public static byte getByte(long address) {
        return UnsafeUtil.getByte(address);
    }
}
