/*
 * Describes a class-kind structure for serialization. addElement registers elements in order,
 * filling names and optional flags, and builds the name-to-index map when the last one is added.
 * Element descriptors and type parameters come lazily from the parent serializer. Equality and
 * hash code use the serial name, type parameters, element count and each element's serial name and
 * kind, but not element names.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

/**
 * Generated descriptor instances for structured serial descriptors.
 */
open class GeneratedSerialDescriptor(
    override val serialName: String,
    @JvmField val parentSerializer: PluginSerializer?,
    @JvmField val elementCount: Int
) : TypeDescriptor, ElementNamesHolder {

    /**
     * Index of the last registered element. Starting at -1 makes the first addElement write slot
     * 0.
     */
    @JvmField
    var position = -1

    @JvmField
    val elementNames: Array<String> = Array(elementCount) { "[UNINITIALIZED]" }

    @JvmField
    val elementAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementCount)

    @JvmField
    val elementOptional: BooleanArray = BooleanArray(elementCount)

    /**
     * Stays empty until the last element is added, so getElementIndex returns -3 for every name
     * before then.
     */
    @JvmField
    var indexMap: Map<String, Int> = emptyMap()

    /**
     * With no parent serializer this array is empty, and getElementDescriptor then throws for any
     * index. PUBLICATION mode may compute the value on several threads but keeps one result.
     */
    @JvmField
    val childSerializersLazy: Lazy<Array<TypeSerializer<*>>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        parentSerializer?.childSerializers() ?: emptyArray()
    }

    @JvmField
    val typeParametersLazy: Lazy<Array<TypeDescriptor>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        parentSerializer?.typeParametersSerializers()?.map { it.descriptor }?.toTypedArray() ?: emptyArray()
    }

    @JvmField
    val hashCodeLazy: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        var result = serialName.hashCode()
        result = 31 * result + typeParametersLazy.value.contentHashCode()
        result = 31 * result + elementCount
        for (index in 0 until elementCount) {
            val child = getElementDescriptor(index)
            result = 31 * result + child.serialNameValue.hashCode()
            result = 31 * result + child.kind.hashCode()
        }
        result
    }

    final override val annotations: List<Annotation>
        get() = emptyList()

    final override val isNullable: Boolean get() = false

    override val kind: DescriptorKind
        get() = StructureKinds.CLASS

    override val isInline: Boolean
        get() = false

    final override val serialNameValue: String
        get() = serialName

    final override val elementNamesSet: Set<String>
        get() = indexMap.keys

    final override val elementsCount: Int get() = elementCount

    final override fun getElementIndex(name: String): Int = indexMap[name] ?: -3

    final override fun getElementName(index: Int): String = elementNames[index]

    final override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()

    override fun getElementDescriptor(index: Int): TypeDescriptor {
        return childSerializersLazy.value[index].descriptor
    }

    final override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    /**
     * Must run exactly elementCount times. One more call indexes past the arrays and throws
     * ArrayIndexOutOfBoundsException.
     */
    fun addElement(name: String, isOptional: Boolean) {
        val bitIndex = ++position
        elementNames[bitIndex] = name
        elementOptional[bitIndex] = isOptional
        elementAnnotations[bitIndex] = null
        // The map is built once, on the last slot. With duplicate names the later index wins,
        // since it overwrites the earlier entry.
        if (bitIndex == elementCount - 1) {
            val indices = HashMap<String, Int>()
            for (i in elementNames.indices) {
                indices[elementNames[i]] = i
            }
            indexMap = indices
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Element names and optional flags are not compared, so descriptors that differ only there
        // are equal.
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialNameValue) return false
        if (!typeParametersLazy.value.contentEquals(other.typeParametersLazy.value)) return false
        if (other.elementsCount != elementCount) return false
        return (0 until elementCount).all {
            getElementDescriptor(it).serialNameValue == other.getElementDescriptor(it).serialNameValue &&
                getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
        }
    }

    override fun hashCode(): Int {
        return hashCodeLazy.value
    }

    override fun toString(): String {
        // For serial name Point with elements x and y, this gives "Point(x, y)".
        return (0 until elementCount).joinToString(", ", "$serialName(", ")") { getElementName(it) }
    }
}
