/*
 * Prints integer values as their unsigned decimal form by reinterpreting their bits, optionally
 * wrapped in quotes. For example, byte -1 prints 255 and Int -1 prints 4294967295. Every print
 * method goes through the same quoted check.
 */
package unnamed

class UnsignedJsonWriter(
    writer: TextSink,
    val quoted: Boolean,
) : JsonComposer(writer) {

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun printByte(b: Byte) {
        if (!quoted) {
            print(b.toUByte().toString())
        } else {
            printQuoted(b.toUByte().toString())
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun printShort(value: Short) {
        if (!quoted) {
            print(value.toUShort().toString())
        } else {
            printQuoted(value.toUShort().toString())
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun printInt(value: Int) {
        if (!quoted) {
            print(value.toUInt().toString())
        } else {
            printQuoted(value.toUInt().toString())
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun printLong(value: Long) {
        if (!quoted) {
            print(value.toULong().toString())
        } else {
            printQuoted(value.toULong().toString())
        }
    }
}
