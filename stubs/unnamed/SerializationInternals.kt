// Stand-ins for kotlinx-serialization internals and helpers that the merged serializer, descriptor
// and JSON-reader classes name (names as the code spells them, only the members they call). Where
// the served kotlinx-serialization 1.7.3 has the public type, the name points at it; the rest are
// plain bases with trivial bodies.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.nullable

typealias KSerializerBase<T> = KSerializer<T>
typealias ValueSerializer = KSerializer<Any>
typealias EncoderBase = kotlinx.serialization.encoding.Encoder
typealias DecoderBase = kotlinx.serialization.encoding.Decoder
typealias ValueEncoder = kotlinx.serialization.encoding.Encoder
typealias ValueDecoder = kotlinx.serialization.encoding.Decoder
typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias InlineTypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

/** A primitive descriptor of the served library. */
fun PrimitiveDescriptor(serialName: String, kind: PrimitiveKind): TypeDescriptor =
    PrimitiveSerialDescriptor(serialName, kind)

fun PrimitiveTypeDescriptor(serialName: String, kind: PrimitiveKind): TypeDescriptor =
    PrimitiveSerialDescriptor(serialName, kind)

/** The nullable form of a descriptor. */
fun SerialDescriptor2(original: TypeDescriptor): TypeDescriptor = original.nullable

/** The primitive kinds under the names the serializers use. */
object SerialKinds {
    val STRING: PrimitiveKind = PrimitiveKind.STRING
}

object PrimitiveKinds {
    val CHAR: PrimitiveKind = PrimitiveKind.CHAR
}

object PrimitiveTypeKind {
    val BYTE: PrimitiveKind = PrimitiveKind.BYTE
}

/** An unsigned byte held by its bits. */
data class UByteValue(val data: Byte)

/** The entries of an enum, as a read-only list. */
fun <T : Enum<T>> Array<T>.toEnumEntries(): List<T> = asList()

/**
 * Base of the growable primitive-array builders. Each builder overrides one member of each pair
 * below; the others hand on to it.
 */
abstract class PrimitiveListBase<T>(initialLength: Short = 0) {
    open val count: Int get() = length()
    open fun length(): Int = size()
    open fun size(): Int = count
    open fun ensureCapacity(requiredCapacity: Int): Unit = setCount(requiredCapacity)
    open fun setCount(value: Int): Unit = ensureCapacity(value)
    open fun toArray(): Any = build()
    open fun build(): Any = `object`
    open val `object`: Any get() = toArray()
}

/** Where a JSON writer's text goes. */
fun interface TextSink {
    fun write(text: String)
}

/** Writes JSON values as text to a sink. */
open class JsonComposer(val writer: TextSink) {
    open fun print(v: String) = writer.write(v)
    open fun printQuoted(v: String) = writer.write("\"" + v + "\"")
    open fun printByte(b: Byte) = print(b.toString())
    open fun printShort(value: Short) = print(value.toString())
    open fun printInt(value: Int) = print(value.toString())
    open fun printLong(value: Long) = print(value.toString())
}

/** A JSON value of the merged JSON classes. */
abstract class JsonElement
