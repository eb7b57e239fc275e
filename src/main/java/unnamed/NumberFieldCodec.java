/*
 * Writes an Integer field (mode 0) or a Long field (mode 1) as a JSON name and value; the
 * constructor chosen fixes the mode and the asString flag. For values from -1 to 1038, the encoded
 * name plus the digits is built once per value and cached in byteCache or charCache. Later writes
 * of that value then emit one raw array. Null values, quoted output and values outside that range
 * go through writeFieldName followed by the generic writer calls.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class NumberFieldCodec
        extends BaseFieldWriter {

    /**
     * Indexed by value + 1, so slot 0 holds -1 and slot 1039 holds 1038; the outer array is
     * allocated on the first cached UTF-8 write.
     */
    public volatile byte[][] byteCache;
    /**
     * Same slot layout as byteCache, used by UTF-16 writers.
     */
    public volatile char[][] charCache;
    public final boolean asString;
    public final int mode;

    public NumberFieldCodec(String fieldName, int ordinal, long features, String format, String label, Class fieldType, Class rawType, Field field, Method method) {
        super(fieldName, ordinal, features, format, label, fieldType, rawType, field, method);
        mode = 0;
        // Mode 0 quotes when feature bit 0x100 is set or the format is exactly "string"; for
        // example, features 0x100 with a null format gives true.
        asString = (features & 256L) != 0 || ("string".equals(format));
    }

    public NumberFieldCodec(String fieldName, int ordinal, long features, String format, String label, Class fieldType, Field field, Method method) {
        super(fieldName, ordinal, features, format, label, fieldType, fieldType, field, method);
        mode = 1;
        // In mode 1 only feature bit 0x20 counts, and the format string is ignored.
        asString = (features & 0x20L) != 0;
    }

    @Override
    public FieldWriterGroup getObjectWriter(JsonWriter jsonWriter, Class objectClass) {
        return switch (mode) {
            // In mode 0, an exact fieldClass match returns the shared integer writer; any other
            // class is resolved through the writer's own lookup.
            case 0 -> objectClass == this.fieldClass ? IntegerValueWriter.INTEGER : jsonWriter.getObjectWriter(objectClass);
            default -> super.getObjectWriter(jsonWriter, objectClass);
        };
    }

    @Override
    public boolean writeValue(JsonWriter jsonWriter, Object object) {
        switch (mode) {
            case 0 -> {
                Integer value;
                try {
                    // A getter failure is rethrown unless the writer ignores errors; in that case
                    // the field is skipped and false reports that nothing was written.
                    value = (Integer) getFieldValue(object);
                } catch (RuntimeException e) {
                    if (!jsonWriter.ignoresErrors()) {
                        throw e;
                    }
                    return false;
                }
                if (value != null) {
                    writeInt(jsonWriter, value);
                    return true;
                }
                // A null field is written as a number null only if the combined writer and field
                // features share a bit with 0x1000050; otherwise the field is left out and false
                // is returned.
                if (((jsonWriter.config.features | fieldFeatures) & 0x1000050L) != 0) {
                    writeFieldName(jsonWriter);
                    jsonWriter.writeNumberNull();
                    return true;
                }
                return false;
            }
            default -> {
                Long value;
                try {
                    value = (Long) getFieldValue(object);
                } catch (RuntimeException e) {
                    if (!jsonWriter.ignoresErrors()) {
                        throw e;
                    }
                    return false;
                }
                if (value != null) {
                    writeLong(jsonWriter, value);
                    return true;
                }
                // Same null rule as the Integer branch.
                if (((jsonWriter.config.features | fieldFeatures) & 0x1000050L) != 0) {
                    writeFieldName(jsonWriter);
                    jsonWriter.writeNumberNull();
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public void writeField(JsonWriter jsonWriter, Object object) {
        switch (mode) {
            case 0 -> {
                // Writes only the value, with no field name. A null Integer uses the number-null
                // form, while a null Long below uses plain null.
                Integer value = (Integer) getFieldValue(object);
                if (value == null) {
                    jsonWriter.writeNumberNull();
                } else {
                    jsonWriter.writeInt32(value.intValue());
                }
            }
            default -> {
                Long value = (Long) getFieldValue(object);
                if (value == null) {
                    jsonWriter.writeNull();
                } else {
                    jsonWriter.writeInt64(value.longValue());
                }
            }
        }
    }

    public void writeInt(JsonWriter jsonWriter, int value) {
        // asString is checked before the cache, so even values in the cached range are written as
        // quoted decimal text.
        if (asString) {
            writeFieldName(jsonWriter);
            jsonWriter.writeString(Integer.toString(value));
            return;
        }

        // Only the writer's config features are tested here, not fieldFeatures; any bit of
        // 0x100100 skips both cache paths.
        boolean quote = (jsonWriter.config
                .features & 0x100100L) != 0;

        char[] chars = null;
        byte[] bytes = null;
        if (jsonWriter.utf8 && !quote) {
            // The range -1 to 1038 matches the 1040 slots; for example, value 5 uses slot 6.
            if (value >= -1 && value < 1039) {
                // The first cached write only allocates the outer array, so bytes stays null and
                // this value's entry is built below.
                if (byteCache == null) {
                    byteCache = new byte[1040][];
                } else {
                    bytes = byteCache[value + 1];
                }
                if (bytes == null) {
                    // Digit count, plus one for a minus sign: -1 needs 2, and 1038 needs 4.
                    int size = (value < 0) ? (NumberDigits.intStringSize(-value) + 1) : NumberDigits.intStringSize(value);
                    // The copy keeps the encoded name in front and adds room for the digits;
                    // writeIntBytes receives the array length as the end position of the digits.
                    bytes = Arrays.copyOf(nameBytes, nameBytes.length + size);
                    bytes = Arrays.copyOf(bytes, bytes.length);
                    NumberDigits.writeIntBytes(value, bytes.length, bytes);
                    byteCache[value + 1] = bytes;
                }
                jsonWriter.writeRawBytes(bytes);
                return;
            }
        } else if (jsonWriter.utf16 && !quote && value >= -1 && value < 1039) {
            // UTF-16 writers use the same range and slot scheme with chars. A UTF-8 writer whose
            // value is outside the range falls through to the generic path below.
            if (charCache == null) {
                charCache = new char[1040][];
            } else {
                chars = charCache[value + 1];
            }
            if (chars == null) {
                int size = (value < 0) ? (NumberDigits.intStringSize(-value) + 1) : NumberDigits.intStringSize(value);
                chars = Arrays.copyOf(nameChars, nameChars.length + size);
                chars = Arrays.copyOf(chars, chars.length);
                NumberDigits.writeIntChars(chars, value, chars.length);
                charCache[value + 1] = chars;
            }
            jsonWriter.writeRawChars(chars);
            return;
        }

        // Fallback path: the field name, then a plain 32-bit number.
        writeFieldName(jsonWriter);
        jsonWriter.writeInt32(value);
    }

    public void writeLong(JsonWriter jsonWriter, long value) {
        // Unlike writeInt, this method combines field-level features with the writer's config.
        long features = jsonWriter.config
                .features | fieldFeatures;

        // Any bit of 0x400000100 in the combined features skips both cache paths.
        boolean quote = (features & 0x400000100L) != 0;

        char[] chars = null;
        byte[] bytes = null;
        if (jsonWriter.utf8 && !quote) {
            if (value >= -1 && value < 1039) {
                if (byteCache == null) {
                    byteCache = new byte[1040][];
                } else {
                    // The range check above keeps value within -1 to 1038, so the int cast is
                    // exact.
                    bytes = byteCache[(int) value + 1];
                }
                if (bytes == null) {
                    int size = (value < 0) ? (NumberDigits.longStringSize(-value) + 1) : NumberDigits.longStringSize(value);
                    bytes = Arrays.copyOf(nameBytes, nameBytes.length + size);
                    bytes = Arrays.copyOf(bytes, bytes.length);
                    // digits are written backwards from the end of the buffer
                    int pos = bytes.length;
                    byte[] digitTens = NumberDigits.DIGIT_TENS;
                    byte[] digitOnes = NumberDigits.DIGIT_ONES;
                    long remaining;
                    int sign;
                    if (value < 0) {
                        // Within the cached range the only negative value is -1, giving remaining
                        // 1 and a '-' sign.
                        remaining = -value;
                        sign = '-';
                    } else {
                        sign = 0;
                        remaining = value;
                    }
                    while (remaining > Integer.MAX_VALUE) {
                        long quotient = remaining / 100;
                        // (q<<6)+(q<<5)+(q<<2) equals q*100, so pair is remaining mod 100; for
                        // example, 1234 gives quotient 12 and pair 34, stored as '3' then '4'.
                        int pair = (int) (remaining - ((quotient << 6) + (quotient << 5) + (quotient << 2)));
                        bytes[pos - 1] = digitOnes[pair];
                        pos -= 2;
                        bytes[pos] = digitTens[pair];
                        remaining = quotient;
                    }
                    int small = (int) remaining;
                    while (small >= 65536) {
                        int quotient = small / 100;
                        // Same two-digit step in int arithmetic, repeated while small is at least
                        // 65536.
                        int pair = small - ((quotient << 6) + (quotient << 5) + (quotient << 2));
                        bytes[pos - 1] = digitOnes[pair];
                        pos -= 2;
                        bytes[pos] = digitTens[pair];
                        small = quotient;
                    }
                    while (true) {
                        // multiply-and-shift division by 10
                        int quotient = 52429 * small >>> 19;
                        // (q<<3)+(q<<1) equals q*10, so digit is the last decimal digit; for
                        // example, small 1038 gives quotient 103 and digit 8.
                        int digit = small - ((quotient << 3) + (quotient << 1));
                        int digitPos = pos - 1;
                        bytes[digitPos] = NumberDigits.DIGITS[digit];
                        if (quotient == 0) {
                            if (sign != 0) {
                                // The last digit was written at pos - 1, so the sign goes directly
                                // in front of it at pos - 2.
                                pos -= 2;
                                bytes[pos] = (byte) sign;
                            }
                            break;
                        }
                        small = quotient;
                        pos = digitPos;
                    }
                    // The finished array is stored in its slot and reused for every later write of
                    // the same value.
                    byteCache[(int) value + 1] = bytes;
                }
                jsonWriter.writeRawBytes(bytes);
                return;
            }
        } else if (jsonWriter.utf16 && !quote && value >= -1 && value < 1039) {
            // UTF-16 writers use the same slot scheme with chars; writeLongChars receives the
            // value, the array and the end position.
            if (charCache == null) {
                charCache = new char[1040][];
            } else {
                chars = charCache[(int) value + 1];
            }
            if (chars == null) {
                int size = (value < 0) ? (NumberDigits.longStringSize(-value) + 1) : NumberDigits.longStringSize(value);
                chars = Arrays.copyOf(nameChars, nameChars.length + size);
                chars = Arrays.copyOf(chars, chars.length);
                NumberDigits.writeLongChars(value, chars, chars.length);
                charCache[(int) value + 1] = chars;
            }
            jsonWriter.writeRawChars(chars);
            return;
        }

        writeFieldName(jsonWriter);

        // Outside the cached paths, asString quotes only values beyond ±9007199254740991 (2^53 -
        // 1), and only when the writer does not allow such longs. For example, 9007199254740992 is
        // written as a string, while 9007199254740991 stays a number.
        if (asString && !jsonWriter.allowUnsafeLongs
                && (value > 9007199254740991L || value < -9007199254740991L)) {
            jsonWriter.writeString(Long.toString(value));
        } else {
            jsonWriter.writeInt64(value);
        }
    }
}
