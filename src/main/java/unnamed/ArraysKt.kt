package unnamed

import java.util.NoSuchElementException

/**
 * Returns the single element, or throws an exception if the array is empty or has more than one element.
 */
public fun CharArray.single(): Char {
    return when (size) {
        1 -> this[0]
        0 -> throw NoSuchElementException("Array is empty.")
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}

/** Appends all elements to the given [destination] collection. */
public fun Array<Any?>.toCollection(destination: HashSet<Any?>) {
    // Duplicates are kept once, since HashSet.add ignores an element already present.
    for (item in this) {
        destination.add(item)
    }
}

/**
 * Returns a new [ArrayList] with the elements of this array.
 */
public fun <T> Array<out T>.asArrayList(): ArrayList<T> {
    // ArrayList(Collection) copies the elements, so later writes to the array do not show in the
    // list.
    return ArrayList<T>(this.asList())
}

/**
 * Returns a [List] containing all elements of this array.
 */
public fun Array<Any?>.toList(): List<Any?>
        = this.size.let { size ->
    when(size) {
        // Sizes 0 and 1 return fixed lists while larger arrays return a new ArrayList, so callers
        // must not rely on either kind.
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> this.asArrayList()
    }
}

/**
 * Returns a [List] containing all elements of this array.
 */
public fun FloatArray.toList(): List<Float>
        = this.size.let { size ->
    when(size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> this.toMutableList()
    }
}

/**
 * Returns a [List] containing all elements of this array.
 */
public fun IntArray.toList(): List<Int>
        = this.size.let { size ->
    when(size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> this.toMutableList()
    }
}

/**
 * Returns a [List] containing all elements of this array.
 */
public fun LongArray.toList(): List<Long>
        = this.size.let { size ->
    when(size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> this.toMutableList()
    }
}

/**
 * Returns a [Set] of all elements.
 *
 * The returned set preserves the element iteration order of the original array.
 */
public fun Array<Any?>.toSet(): Set<Any?>
        = this.size.let { size ->
    when(size) {
        // The LinkedHashSet keeps first-seen order and drops repeats, e.g. [a, b, a] gives {a, b};
        // it is presized for size elements.
        0 -> emptySet()
        1 -> setOf(this[0])
        else -> LinkedHashSet<Any?>((size / 0.75f).toInt() + 1).also { this.toCollection(it) }
    }
}

/**
 * Returns `true` if the specified [element] is contained in the array.
 */
public operator fun IntArray.contains(element: Int): Boolean = indexOf(element) >= 0
/**
 * Returns `true` if the specified [element] is contained in the array.
 */
public operator fun LongArray.contains(element: Long): Boolean = indexOf(element) >= 0

/**
 * Returns `true` if the array contains the specified [element].
 */
public operator fun <T> Array<out T>.contains(element: T): Boolean {
    // indexOf gives -1 when absent, so any index at or above 0 means found.
    return this.indexOf(element) >= 0
}

/**
 * Returns element at the given [index] or `null` if the [index] is out of bounds of the array.
 */
public fun <T> Array<T>.getOrNull(index: Int): T? {
    // An empty array has lastIndex -1, so every index yields null.
    return if (index >= 0 && index <= lastIndex) this[index] else null
}

/**
 * Returns the first element of the array or throws NoSuchElementException if the array is empty.
 */
public fun <T> Array<T>.first(): T = if (isEmpty()) throw NoSuchElementException("Array is empty.") else this[0]

/**
 * Returns a new [ArrayList] with the non-null elements of this array.
 */
fun Array<Any?>.removeID(): ArrayList<Any> {
    // Null entries are dropped, e.g. [1, null, 2] gives [1, 2].
    return filterNotNullTo(ArrayList<Any>())
}

/**
 * Returns the last valid index for the array.
 */
public val <T> Array<T>.lastIndex: Int
    get() = this.size - 1

    /**
     * Returns a string from all the elements separated using [separator] and using the given [prefix] and [postfix].
     */

    public fun <T> Array<out T>.joinToString(
        separator: String = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
    ): String {
        val builder = StringBuilder()
        builder.append(prefix)
        // Counts elements so the separator goes before every element but the first; prefix and
        // postfix are always added, e.g. an empty array with "[" and "]" gives "[]".
        var first = 0
        for (elm in this) {
            first++
            if (first > 1) builder.append(separator)
            builder.append(elm)
        }
        builder.append(postfix)
        return builder.toString()
    }
