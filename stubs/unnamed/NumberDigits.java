package unnamed;

/** Stand-in for the JSON library's digit tables and writers: decimal digits written at the end of a buffer. */
public final class NumberDigits {
    public static final byte[] DIGITS = "0123456789".getBytes();
    /** Tens and ones digit of 0..99. */
    public static final byte[] DIGIT_TENS = new byte[100];
    public static final byte[] DIGIT_ONES = new byte[100];

    static {
        for (int i = 0; i < 100; i++) {
            DIGIT_TENS[i] = DIGITS[i / 10];
            DIGIT_ONES[i] = DIGITS[i % 10];
        }
    }

    private NumberDigits() {
    }

    public static int intStringSize(int value) {
        return Integer.toString(value).length();
    }

    public static int longStringSize(long value) {
        return Long.toString(value).length();
    }

    /** Writes value's digits so that they end at index end. */
    public static void writeIntBytes(int value, int end, byte[] bytes) {
        String digits = Integer.toString(value);
        for (int i = 0; i < digits.length(); i++) {
            bytes[end - digits.length() + i] = (byte) digits.charAt(i);
        }
    }

    public static void writeIntChars(char[] chars, int value, int end) {
        String digits = Integer.toString(value);
        digits.getChars(0, digits.length(), chars, end - digits.length());
    }

    public static void writeLongChars(long value, char[] chars, int end) {
        String digits = Long.toString(value);
        digits.getChars(0, digits.length(), chars, end - digits.length());
    }
}
