/*
 * Pairs a flag set with an insertion-ordered copy of allowed violations; DEFAULT holds neither.
 */
package unnamed

class ViolationSettings(val flags: Set<*>, allowedViolations: Map<*, *>) {

    val violations: MutableMap<*, *> = LinkedHashMap<Any?, Any?>(allowedViolations)

    companion object {
        val DEFAULT: ViolationSettings = ViolationSettings(
            emptySet<Any>(),
            emptyMap<Any, Any>()
        )
    }
}
