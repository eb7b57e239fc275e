/*
 * Reads untyped JSON and JSONB arrays into Object arrays, with a shared INSTANCE for Object[]. The
 * text path walks the elements, choosing a reader for each from its first character and growing a
 * buffer as needed. The binary path reads a size and then one type byte per element. createArray
 * copies a collection into an Object array.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ObjectArrayReader
        extends ObjectDeserializerBase {
    public final static ObjectArrayReader INSTANCE = new ObjectArrayReader(Object[].class);

    /**
     * Hash of the type name "[O", used to look up the reader registered for Object[].
     */
    public final static long ARRAY_TYPE_HASH = Assertions.hash("[O");

    @Override
    public final Object readObject(JsonReader jsonReader, final Type type, Object fieldName, final long i) {
        // A JSON null yields null. A quoted string is accepted only when empty, and any other
        // start character is an error.
        if (jsonReader.isNull()) {
            return null;
        } else if (jsonReader.nextIf('[')) {
            // Starts with room for 16 elements and is trimmed to the element count at the end.
            Object[] result = new Object[4 * 4];
            int cnt = 0;
            while (!jsonReader.nextIf(']')) {
                int offset = cnt + 1;

                if ((offset) - result.length > 0) {
                    int oldCapacity = result.length;
                    // Capacity grows by half. For example, the 17th element gives offset 17, which
                    // exceeds 16, so the buffer becomes 24.
                    int newCapacity = oldCapacity + (oldCapacity >> 1);
                    if (newCapacity - offset < 0) {
                        newCapacity = offset;
                    }

                    result = Arrays.copyOf(result, newCapacity);
                }

                Object item;
                // The element's first character picks the reader. Nested arrays and objects become
                // the reader's own array and map results, and anything unrecognized throws
                // JsonParseException.
                switch (jsonReader.ch) {
                    case '[':
                        item = jsonReader.readArray();
                        break;
                    case '{':
                        item = (jsonReader.readMap());
                        break;
                    case '"':
                        item = jsonReader.readString();
                        break;
                    case 't':
                    case 'f':
                        item = jsonReader.readBoolean();
                        break;
                    case 'n':
                        jsonReader.readNull();
                        item = null;
                        break;
                    case '-':
                    case '+':
                    case '.':
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        item = jsonReader.readNumber();
                        break;
                    default:
                        throw new JsonParseException(jsonReader.errorMessage(null));
                }

                result[cnt] = item;
                cnt = offset;
            }
            // A comma after the closing bracket is consumed so the caller continues at the next
            // value.
            jsonReader.nextIf(',');
            return Arrays.copyOf(result, cnt);
        } else if (jsonReader.ch != '"') {
            throw new JsonParseException(jsonReader.errorMessage("TODO"));
        } else {
            // A string input is read instead; only an empty one maps to null.
            String str = jsonReader.readString();
            if (str.isEmpty()) {
                return null;
            } else {
                throw new JsonParseException(jsonReader.errorMessage("not support input " + str));
            }
        }
    }

    @Override
    public final Object createArray(Collection collection) {
        Object[] array = new Object[collection.size()];
        int index = 0;

        Object item;
        // Elements are placed in iteration order, into an array sized by size() before iterating.
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); array[index++] = item) {
            item = iterator.next();
        }

        return array;
    }

    @Override
    public final Object readJSONBArray(JsonReader jsonReader, final Type type, final Object fieldName, final long l) {
        // When the first type byte is -110 and the reader found for Object[] is a different
        // object, the whole read is handed to it.
        if (jsonReader.readType() == -110) {
            final ObjectReaderProvider objectReaderProvider = jsonReader.getObjectReader(Object[].class, ARRAY_TYPE_HASH, l);
            if (objectReaderProvider != this) {
                return objectReaderProvider.readJSONBArray(jsonReader, type, fieldName, l);
            }
        }
        final int size = jsonReader.readSize();
        // A size of -1 returns null rather than an empty array.
        if (size == -1) {
            return null;
        }
        final Object[] array = new Object[size];
        for (int i = 0; i < size; ++i) {
            final byte readType = jsonReader.readType();
            Object value;
            // Type bytes 73 through 125 are read as strings. -81, -79 and -80 are skipped and
            // become null, TRUE and FALSE. -66 becomes a Long, and -110 nests through the Object
            // reader. All other bytes go to readAny.
            if (readType >= 73 && readType <= 125) {
                value = jsonReader.readString();
            } else if (readType == -110) {
                value = jsonReader.getObjectReader(Object.class, 0L, l).readJSONBArray(jsonReader, null, null, l);
            } else if (readType == -81) {
                jsonReader.skipValue();
                value = null;
            } else if (readType == -79) {
                jsonReader.skipValue();
                value = Boolean.TRUE;
            } else if (readType == -80) {
                jsonReader.skipValue();
                value = Boolean.FALSE;
            } else if (readType == -66) {
                value = Long.valueOf(jsonReader.readInt64());
            } else {
                value = jsonReader.readAny();
            }
            array[i] = value;
        }
        return array;
    }

    public ObjectArrayReader(Class type) {
        super(type);
    }
}
