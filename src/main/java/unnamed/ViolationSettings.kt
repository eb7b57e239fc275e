package unnamed

class ViolationSettings(val flags: Set<*>, allowedViolations: AllowedViolations) {

    val violations: MutableMap<*, *> = LinkedHashMap<Any, Any>()

    companion object {
        // Shared instance with no flags and no allowed violations.
        val DEFAULT: ViolationSettings = ViolationSettings(
            EmptySet.INSTANCE,
            EmptyMaps.emptyMap()
        )
    }
}
