/*
 * Describes a serializable type's structure from a builder. Element names, descriptors,
 * annotations and optionality are copied into parallel arrays indexed by element position, with a
 * name-to-index map for lookups. The index getters read those arrays directly, so an index outside
 * their size throws. Equality compares serial name, type parameters and each element's serial name
 * and kind. hashCode reads a lazily held ClasspathScanner(this, 5) value.
 */
package unnamed

class TypeDescriptorImpl(
    override val serialName: String,
    override val kind: DescriptorKind,
    override val elementsCount: Int,
    typeParameters: List<TypeDescriptor>,
    builder: DescriptorBuilder
) : TypeDescriptor, Serializable2 {

    override val annotations: List<Annotation> = builder.annotations
    val elementNameSet: HashSet<String> = builder.elementNames.toHashSet()
    val names: Array<String> = builder.elementNames.toTypedArray()
    val elementDescriptors: Array<TypeDescriptor> = DescriptorArrays.compactArray(builder.elementDescriptors)
    val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()
    /**
     * If a name repeats, toMap keeps the last index for it: names [a, b, a] map a to 2.
     */
    val nameIndex: Map<String, Int> = names.withIndex().map { (index, name) -> Pair(name, index) }.toMap()
    val typeParameterDescriptors: Array<TypeDescriptor> = DescriptorArrays.compactArray(typeParameters)
    val hashCodeLazy = LazyFactory.lazySynchronized(ClasspathScanner(this, 5))

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): TypeDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun getElementName(index: Int): String = names[index]

    override val isInline: Boolean
        get() = false

    override val isNullable: Boolean
        get() = false

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = nameIndex[name] ?: -3

    override fun toString(): String {
        // Produces the serial name followed by the transformed elements in parentheses, separated
        // by ", "; with zero elements the result is just Name().
        return (0 until elementsCount).joinToString(
                ", ",
                prefix = "$serialName(",
                postfix = ")",
                transform = { LambdaDispatcher2(this, 26)(it) as CharSequence }
            )
    }

    /**
     * The lazy value is cast to Number, so the helper must produce a numeric result.
     */
    override fun hashCode(): Int = (hashCodeLazy.value as Number).toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeDescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        val otherCount = other.elementsCount
        val elementCount = elementsCount
        // Counts are compared before the loop, so the loop stays within the other descriptor's
        // elements. Element names and annotations take no part in equality.
        if (elementCount != otherCount) return false
        val indices = 0 until elementCount
        for (i in indices) {
            if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName || elementDescriptors[i].kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    override val elementNames: Set<String>
        get() = elementNameSet

}
