/*
 * Lowercase hex-encoding helpers built on a 512-entry lookup table. Entry i gives the digit for
 * the high nibble of byte value i, and entry 0x100|i gives the digit for its low nibble, so one
 * byte is encoded with two table reads.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexUtils {

    public static final char[] hexChars;

    static {
        hexChars = new char[512];
        for (int i = 0; i < 256; i++) {
            hexChars[i] = "0123456789abcdef".charAt(i >>> 4);
            hexChars[0x100 | i] = "0123456789abcdef".charAt(i & 0xF);
        }
    }

    /**
     * Writes two characters, at off and off+1. For example, byte -1 masks to 255, and both
     * hexChars[255] and hexChars[511] are 'f', giving "ff".
     */
    public static void appendHexByte(byte b, char[] arr, int off) {
        final int intVal = b & 0xFF;
        arr[off] = hexChars[intVal];
        arr[off + 1] = hexChars[0x100 | intVal];
    }

    /**
     * Every byte passed here is zero, so this writes sixteen '0' characters into arr from off
     * through off+15.
     */
    public static void appendZeroBytes(int off, char[] arr) {
        appendHexByte((byte)(0L >>> 32), arr, off);
        appendHexByte((byte)(0L >>> 32), arr, off + 2);
        appendHexByte((byte)(0L >>> 32), arr, off + 4);
        appendHexByte((byte)(0L >>> 32), arr, off + 6);

        appendHexByte((byte)0L, arr, off + 8);
        appendHexByte((byte)0L, arr, off + 10);
        appendHexByte((byte)0L, arr, off + 12);
        appendHexByte((byte)0L, arr, off + 14);
    }

    // Reverse lookup table; it is built but not kept.
    static {
        byte[] hexDigitValues = new byte[128];
        Arrays.fill(hexDigitValues, (byte) -1);
        for (int i = 0; i < 16; i++) hexDigitValues["0123456789abcdef".charAt(i)] = (byte) i;
    }

}
