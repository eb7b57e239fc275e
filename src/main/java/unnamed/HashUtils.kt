package unnamed

/** String, hash and number helpers the compiled code calls. */
object HashUtils {
    /** [a] + [b] + [c] as text; used to build request paths. */
    @JvmStatic
    fun concat(a: String?, b: Any?, c: String?): String = a + b + c

    /** [a] + [b] as text. */
    @JvmStatic
    fun k(a: String?, b: Any?): String = a + b

    /** (target - start) * fraction + base. */
    @JvmStatic
    fun interpolate(target: Float, start: Float, fraction: Float, base: Float): Float =
        (target - start) * fraction + base

    /** Appends [value] and [tail] to [sb] and returns the whole text. */
    @JvmStatic
    fun appendTail(value: Int, tail: String, sb: StringBuilder): String {
        sb.append(value)
        sb.append(tail)
        return sb.toString()
    }

    /** ([hash] + hash of [value]) * [factor]; a null value hashes to 0. */
    @JvmStatic
    fun combine(hash: Int, factor: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * factor
}
