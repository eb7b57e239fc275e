/*
 * Base for serializers of primitive arrays that never box elements. serialize gets the size from
 * sizeOf, opens a structure with the wrapped descriptor, lets the subclass write the contents and
 * closes it. Reading goes through readElements and a builder whose count gives the size. The
 * element-wise iterator and insertion hooks throw, so subclasses must use writeContents and the
 * builder.
 */
package unnamed

internal abstract class PrimitiveArraySerializer<Element, Array, Builder : PrimitiveArrayBuilder<Array>>(primitiveSerializer: KSerializerBase<Element>) :
    CollectionSerializer<Element, Array, Builder>(primitiveSerializer) {

    final override val descriptor: SerialDescriptor = PrimitiveArrayDescriptor(primitiveSerializer.descriptor)


    final override fun serialize(encoder: EncoderBase, value: Array) {
        val size = sizeOf(value)
        val composite = encoder.beginStructure(descriptor)
        writeContents(composite, value, size)
        composite.endStructure(descriptor)
    }

    /**
     * Writes the array's elements into the structure that serialize has opened, using the size
     * from sizeOf.
     */
    abstract fun writeContents(encoder: kotlinx.serialization.encoding.CompositeEncoder, value: Array, size: Int)

    final override fun deserialize(decoder: DecoderBase): Array {
        return readElements(decoder)
    }

    final override fun empty(): Builder = toResult(emptyBuilder())

    /**
     * The size is read from the builder's count, not from the finished array.
     */
    final override fun collectionSize(value: Builder): Int = value.getCount()
    final override fun collectionIterator(value: Array): Iterator<Element> {
        throw IllegalStateException("This method lead to boxing and must not be used, use writeContents instead")
    }

    final override fun toBuilder(value: Builder): Array = value.getObject()
    final override fun insertElement(index: Int, builder: Builder, value: Element) {
        throw IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead")
    }

    protected abstract fun emptyBuilder(): Builder


}
