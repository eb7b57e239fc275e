// Stand-ins for kotlinx-serialization internals and helpers that the merged serializer, descriptor
// and JSON-reader classes name (names as the code spells them, only the members they call). Where
// the served kotlinx-serialization 1.7.3 has the public type, the name points at it; the rest are
// plain bases with trivial bodies.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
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
    val primitive: PrimitiveKind = PrimitiveKind.STRING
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

/** A descriptor under the obfuscated names (kind, element names, indices, children). */
interface f14 {
    fun b(): Boolean = false
    fun c(name: String): Int = -3
    fun d(): Int = 0
    fun e(index: Int): String = index.toString()
    fun f(index: Int): List<Any?> = emptyList()
    fun g(index: Int): f14 = this
    fun getAnnotations(): List<Any?> = emptyList()
    fun getKind(): x70 = x70()
    fun h(): String = ""
    fun i(index: Int): Boolean = false
    fun isInline(): Boolean = false
}

/** A descriptor's kind; also a symbol encoder's helpers (M, X). */
open class x70 {
    companion object {
        @JvmStatic
        fun M(c: Char) {}

        /** How many of the [count] characters from [start] the current mode takes (all here). */
        @JvmStatic
        fun X(message: String, start: Int, count: Int): Int = count
    }
}

/** Lazy values. */
object md2 {
    fun b(generator: () -> Any?): Lazy<Any?> = lazy(generator)
}

/** A map's descriptor over its key and value descriptors. */
open class gf2(val keyDescriptor: f14, val valueDescriptor: f14) : f14 {
    override fun d(): Int = 2
    override fun g(index: Int): f14 = if (index % 2 == 0) keyDescriptor else valueDescriptor
}

/** The string descriptor. */
object fd4 {
    val b: f14 = object : f14 {
        override fun h(): String = "kotlin.String"
    }
}

/** The JSON object descriptor. */
class i82 : f14 {
    companion object {
        val b = i82()
    }
}

/** An encoder and a decoder under the obfuscated names. */
interface zc4
interface km0

/** A serializer: a writes, c reads, d describes. */
interface pa2 {
    fun a(encoder: zc4, value: Any?)
    fun c(decoder: km0): Any
    fun d(): f14
}

/** Base of the map serializers: e makes a builder, f and h count, g iterates, k and l convert. */
abstract class zn2(val valueSerializer: pa2) {
    abstract fun d(): f14
    abstract fun e(): Any
    abstract fun f(builder: Any?): Int
    abstract fun g(collection: Any?): Iterator<*>
    abstract fun h(collection: Any?): Int
    abstract fun k(collection: Any?): Any
    abstract fun l(builder: Any?): Any
}

/** Checks that the encoder and decoder are JSON ones. */

/** Serializer lookup for a companion. */
object cs2 {
    fun W(companion: Any?): Any? = companion
}

/** A serializer with a (write) and i (read). */
open class g0 {
    open fun a(encoder: zc4, value: Any?) {}
    open fun i(decoder: km0): Any? = null
}

/** A map serializer with string keys over a value serializer; reads an empty map. */
class hf2(val valueSerializer: Any?) : g0() {
    override fun i(decoder: km0): Any? = emptyMap<String, Any?>()
}

/** The JSON element serializer. */
object u72 {
    val a: Any? = null
}

/** A JSON element under the obfuscated names. */
abstract class p72

/** A JSON object: its entries in a. */
class g82(content: Map<*, *>) : p72() {
    @Suppress("UNCHECKED_CAST")
    val a: Map<String, Any?> = content as Map<String, Any?>
}

/** JSON null. */
object c82 : p72()

/** A JSON literal: its text and whether it is a string. */
class z72(val content: String, val isString: Boolean) : p72()

/** The JSON settings. */
open class w62

/** Reads an element of a JSON object by key. */
object fo2 {
    fun e(key: String, obj: g82): Any? = obj.a[key]
}

/** Base of the JSON tree decoders under the obfuscated names. */
abstract class a92(val json: w62, val value: p72?) {
    abstract fun R(): p72
    abstract fun W(): p72
    abstract fun a(tag: String): p72
    abstract fun i(descriptor: f14)
    abstract fun w(descriptor: f14): Int
    abstract fun P(descriptor: f14, index: Int): String
}

typealias JsonPrimitiveValue = kotlinx.serialization.json.JsonPrimitive
typealias JsonLiteralValue = kotlinx.serialization.json.JsonPrimitive
typealias JsonNullValue = kotlinx.serialization.json.JsonNull
val JsonNullValueSerializer: KSerializer<kotlinx.serialization.json.JsonNull> = kotlinx.serialization.json.JsonNull.serializer()
val JsonLiteralValueSerializer: KSerializer<kotlinx.serialization.json.JsonPrimitive> =
    kotlinx.serialization.json.JsonPrimitive.serializer()

/** A descriptor built by the served library's builder. */
fun CoroutineUtils.buildSerialDescriptor(
    serialName: String,
    kind: kotlinx.serialization.descriptors.SerialKind,
    typeParameters: Array<TypeDescriptor>,
    builder: (Any?) -> Any?,
): TypeDescriptor = kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

/** The decoding error of the JSON readers. */
object JsonExceptions {
    fun createDecodingException(offset: Int, input: String, message: String): Throwable =
        kotlinx.serialization.SerializationException("$message at offset $offset: $input")
}

typealias ElementSerializer = KSerializer<Any?>
typealias UnmergeableKind = PrimitiveKind

/** The key serializer of the map serializers: any value, or null. */
val KeySerializer: KSerializer<Any?> = kotlinx.serialization.ContextualSerializer(Any::class).nullable

/** A map serializer that has a descriptor. */
interface MapSerializerImpl {
    val descriptor: TypeDescriptor
}

/** Base of the map serializers: the entries of a map value. */
abstract class AbstractSerializer {
    abstract fun serialize(encoder: EncoderBase, value: Any?)
    abstract fun readElement(decoder: kotlinx.serialization.encoding.CompositeDecoder, index: Int, builder: Any?)
    fun sizeOf(value: Any?): Int = (value as Map<*, *>).size
    fun entryIterator(value: Any?): Iterator<*> = (value as Map<*, *>).entries.iterator()
}

/** The value a map holds under this key. */
fun Any?.getPreviousValue(map: Map<Any?, Any?>): Any? = map[this]

fun buildMessage(index: Int, valueIndex: Int, first: String, second: String): String =
    first + index + second + valueIndex

typealias TypeSerializer<T> = KSerializer<T>
typealias GeneratedSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
typealias PluginSerializer = GeneratedSerializer<*>

/** A descriptor's serial name and element names. */
interface ElementNamesHolder {
    val serialNameValue: String
    val elementNamesSet: Set<String>
}

val TypeDescriptor.serialNameValue: String get() = serialName

object StructureKinds {
    val CLASS: DescriptorKind = kotlinx.serialization.descriptors.StructureKind.CLASS
}

/** Base of the primitive-array serializers: builder B collects elements E into array A. */
abstract class CollectionSerializer<E, A, B>(val elementSerializer: KSerializer<E>) : KSerializer<A> {
    abstract fun empty(): B
    abstract fun collectionSize(value: B): Int
    abstract fun collectionIterator(value: A): Iterator<E>
    abstract fun toBuilder(value: B): A
    abstract fun insertElement(index: Int, builder: B, value: E)
    fun sizeOf(value: A): Int = java.lang.reflect.Array.getLength(value)
    fun toResult(builder: B): B = builder
    /** Reads no elements: the array of an empty builder. */
    fun readElements(decoder: DecoderBase): A = toBuilder(empty())
}

/** A growable primitive array: its count and the array. */
interface PrimitiveArrayBuilder<A> {
    fun getCount(): Int
    fun getObject(): A
}

/** A primitive array's descriptor over its element's descriptor. */
class PrimitiveArrayDescriptor(elementDescriptor: TypeDescriptor) :
    TypeDescriptor by kotlinx.serialization.descriptors.listSerialDescriptor(elementDescriptor)

typealias ElementDecoder = kotlinx.serialization.encoding.CompositeDecoder

/** Writes an array's elements: each index, then its value. */
interface ElementEncoder {
    fun encodeElement(descriptor: TypeDescriptor, index: Int): Boolean
    fun encodeShort(value: Short)
}

/** Base of the short-array serializer. */
abstract class PrimitiveArraySerializerBase<E, A, B>(val elementSerializer: KSerializer<E>) {
    val descriptor: TypeDescriptor = PrimitiveArrayDescriptor(elementSerializer.descriptor)
    abstract fun collectionSize(content: A): Int
    abstract fun readElement(decoder: ElementDecoder, index: Int, builder: B)
    abstract fun toBuilder(content: A): B
    abstract fun emptyBuilder(): A
    abstract fun writeContent(encoder: ElementEncoder, content: A, size: Int)
}

/** A growable short array: buffer, filled up to position. */
class ShortBufferBuilder {
    var buffer: ShortArray = ShortArray(0)
    var position: Int = 0
    fun ensureCapacity(requiredCapacity: Int = position + 1) {
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(maxOf(requiredCapacity, buffer.size * 2))
    }
}

object ShortValueSerializer {
    val instance: KSerializer<Short> = Short.serializer()
}
