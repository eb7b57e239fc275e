/*
 * Inline serial descriptor with one element for a generated serializer. Two descriptors are equal
 * when they are the same instance, or when both are of this class with the same serial name, the
 * other is inline, their type parameter descriptors match element by element, and each element
 * pair matches in serial name and kind.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

class InlineDoubleDescriptor(
    name: String,
    generatedSerializer: GeneratedSerializer<*>
) : GeneratedSerialDescriptor(name, generatedSerializer, elementCount = 1) {


    override val isInline = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineDoubleDescriptor) return false

        if (this.serialName != other.serialName) return false

        if (other.isInline && this.typeParametersLazy.value.contentEquals(other.typeParametersLazy.value)) {
            if (elementsCount != other.elementsCount) return false
            for (i in 0 until elementsCount) {
                if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName
                    || getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
                ) {
                    return false
                }
            }
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31
    }
}
