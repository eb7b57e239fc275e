/*
 * Decodes a JSON array node element by element, using each element's decimal position as its tag.
 * decodeElementIndex walks the indices in order, and currentElement parses the tag back to look up
 * the element.
 */
package unnamed

class JsonTreeListDecoder(
    json: JsonFormat,
    value: JsonArrayElement
) : JsonTreeDecoderBase(json, null) {

    val value: JsonArrayElement = value
    val size: Int = value.content.size
    var index: Int = -1

    override fun currentObject(): JsonNode = value

    override fun currentElement(tag: String): JsonNode = value.content[tag.toInt()] as JsonNode

    override fun elementName(parentName: TypeDescriptor, childName: Int): String = childName.toString()

    override fun decodeElementIndex(descriptor: TypeDescriptor): Int {
        val index = index
        // With size 2 this returns 0, then 1, then -1. An empty array returns -1 at once.
        return if (index < size - 1) {
            this.index = index + 1
            this.index
        } else -1
    }
}
