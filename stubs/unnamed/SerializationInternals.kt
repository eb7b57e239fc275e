// Stand-ins for kotlinx-serialization internals and helpers that the merged serializer, descriptor
// and JSON-reader classes name (names as the code spells them, only the members they call). Where
// the served kotlinx-serialization 1.7.3 has the public type, the name points at it; the rest are
// plain bases with trivial bodies.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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

typealias JsonNode = JsonElement
typealias JsonTreeElement = JsonElement

/** A JSON array of the merged JSON classes. */
class JsonArrayElement(val content: List<JsonElement>) : JsonElement()

/** The JSON format settings a tree decoder reads under. */
open class JsonFormat

/** Base of the JSON tree decoders that read primitives by tag. */
abstract class TreeDecoderBase(val json: JsonFormat, val discriminator: String?) {
    val tagStack = ArrayList<String>()
    abstract fun currentObject(): JsonTreeElement
    abstract fun getPrimitiveByTag(tag: String): JsonTreeElement
    abstract fun decodeElementIndex(descriptor: TypeDescriptor): Int
}

/** Base of the JSON tree decoders that read elements by tag. */
abstract class JsonTreeDecoderBase(val json: JsonFormat, val discriminator: String?) {
    abstract fun currentObject(): JsonNode
    abstract fun currentElement(tag: String): JsonNode
    abstract fun elementName(parentName: TypeDescriptor, childName: Int): String
    abstract fun decodeElementIndex(descriptor: TypeDescriptor): Int
}

/** Base of the collection serializers: builder B collects elements E into collection C. */
abstract class CollectionSerializerBase<E, C, B>(val elementSerializer: KSerializer<E>) {
    abstract val descriptor: TypeDescriptor
    abstract fun builder(): B
    abstract fun B.builderSize(): Int
    abstract fun Collection<E>.iterator(): Iterator<E>
    abstract fun Collection<E>.collectionSize(): Int
    abstract fun C.toBuilder(): B
    abstract fun B.toResult(): C
    abstract fun insert(index: Int, builder: B, element: E)
}

/** The element serializer of the list serializers: any value, or null. */
object ListElementSerializer {
    val instance: KSerializer<Any?> = kotlinx.serialization.ContextualSerializer(Any::class).nullable
    val descriptor: TypeDescriptor get() = instance.descriptor
}

/** A list's descriptor over its element's descriptor. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class ArrayListDescriptor(elementDescriptor: TypeDescriptor) :
    TypeDescriptor by kotlinx.serialization.descriptors.listSerialDescriptor(elementDescriptor)

typealias DescriptorKind = kotlinx.serialization.descriptors.SerialKind

/** What a descriptor is built from. */
class DescriptorBuilder(
    val annotations: List<Annotation> = emptyList(),
    val elementNames: List<String> = emptyList(),
    val elementDescriptors: List<TypeDescriptor> = emptyList(),
    val elementAnnotations: List<List<Annotation>> = emptyList(),
    val elementOptionality: List<Boolean> = emptyList(),
)

/** A descriptor that keeps its element names as a set. */
interface Serializable2 {
    val elementNames: Set<String>
}

object DescriptorArrays {
    fun compactArray(descriptors: List<TypeDescriptor>?): Array<TypeDescriptor> = descriptors.orEmpty().toTypedArray()
}
