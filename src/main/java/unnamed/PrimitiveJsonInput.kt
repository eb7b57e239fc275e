/*
 * Decodes a single tree element as a primitive. init pushes the tag "primitive", and only that
 * tag, compared by reference, returns the value; any other tag throws. The element index is always
 * 0.
 */
package unnamed

class PrimitiveJsonInput(
    json: JsonFormat,
    val value: JsonTreeElement,
    discriminator: String?
) : TreeDecoderBase(json, discriminator) {
    init {
        tagStack.add("primitive")
    }
    override fun currentObject(): JsonTreeElement = value
    override fun getPrimitiveByTag(tag: String): JsonTreeElement {
        return if (tag === "primitive") value else
            throw IllegalArgumentException("This input can only handle primitives with 'primitive' tag")
    }
    override fun decodeElementIndex(descriptor: TypeDescriptor): Int = 0
}
