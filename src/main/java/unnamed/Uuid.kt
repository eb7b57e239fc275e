/*
 * Holds a 128-bit identifier as two longs and gives it value semantics, with equality and hashing
 * over both halves. Ordering treats each half as unsigned, most significant half first. toString
 * writes the hyphenated 36-character hex form. Java serialization is routed through a
 * UuidSerialized proxy, and a stream holding a raw Uuid is rejected.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class Uuid(val mostSignificantBits: Long, val leastSignificantBits: Long) :
    Comparable<Uuid>,
    Serializable {
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        // Rejecting direct reads forces any deserialized value to come through the proxy written
        // by writeReplace.
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    private fun writeReplace(): Any {
        // Java serialization writes this proxy object in place of the Uuid, copying both halves.
        val proxy = UuidSerialized()
        proxy.mostSigBits = mostSignificantBits
        proxy.leastSigBits = leastSignificantBits
        return proxy
    }

    // Unsigned comparison: flipping the sign bit maps unsigned order onto signed order.
    override fun compareTo(other: Uuid): Int {
        // For example, a high half of 0x8000000000000000 becomes 0 after the flip and 1 becomes
        // Long.MIN_VALUE + 1, so the value with the top bit set sorts after, as it does unsigned.
        return if (mostSignificantBits != other.mostSignificantBits) {
            (mostSignificantBits xor Long.MIN_VALUE).compareTo(other.mostSignificantBits xor Long.MIN_VALUE)
        } else {
            (leastSignificantBits xor Long.MIN_VALUE).compareTo(
                other.leastSignificantBits xor Long.MIN_VALUE,
            )
        }
    }

    override fun toString(): String {
        val buffer = ByteArray(36)

        ByteUtils.putHexDigits(mostSignificantBits, buffer, 0, 0, 4)
        // Dashes sit at 8, 13, 18 and 23, and the five hex runs fill the gaps between them as
        // 8-4-4-4-12 characters, for 36 in total.
        buffer[8] = '-'.code.toByte()
        ByteUtils.putHexDigits(mostSignificantBits, buffer, 9, 4, 6)
        buffer[13] = '-'.code.toByte()
        ByteUtils.putHexDigits(mostSignificantBits, buffer, 14, 6, 8)
        buffer[18] = '-'.code.toByte()
        ByteUtils.putHexDigits(leastSignificantBits, buffer, 19, 0, 2)
        buffer[23] = '-'.code.toByte()
        ByteUtils.putHexDigits(leastSignificantBits, buffer, 24, 2, 8)

        return buffer.decodeToString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Uuid) {
            return false
        }

        return mostSignificantBits == other.mostSignificantBits &&
            leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        // Both halves are folded by xor and then by Long.hashCode, so equal values always hash
        // equally; values whose halves xor to the same long also collide.
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    companion object {
        val NIL: Uuid = Uuid(0L, 0L)
        val converter = ComponentFactory(3)
    }
}
