/*
 * Adapts the collection serializer base to ArrayList. Decoding fills a fresh list or a copy of an
 * existing one, and the finished builder is returned as the result without another copy.
 */
package unnamed

/**
 * Serializes lists of [ListElementSerializer] values as [ArrayList]s.
 */
class ArrayListSerializer : CollectionSerializerBase<Any?, ArrayList<Any?>, ArrayList<Any?>>(ListElementSerializer.instance) {
    @JvmField
    val listDescriptor: ArrayListDescriptor = ArrayListDescriptor(ListElementSerializer.descriptor)

    override val descriptor: TypeDescriptor
        get() = listDescriptor

    override fun builder(): ArrayList<Any?> = ArrayList()
    override fun ArrayList<Any?>.builderSize(): Int = size
    override fun Collection<Any?>.iterator(): Iterator<Any?> = iterator()
    override fun Collection<Any?>.collectionSize(): Int = size
    /**
     * Copies, so elements inserted while decoding never change the list that was passed in.
     */
    override fun ArrayList<Any?>.toBuilder(): ArrayList<Any?> = ArrayList(this)
    override fun ArrayList<Any?>.toResult(): ArrayList<Any?> = this
    override fun insert(index: Int, builder: ArrayList<Any?>, element: Any?) {
        builder.add(index, element)
    }
}
