package unnamed

/**
 * Holds the display features of a window.
 *
 * @param displayFeatures a [List] of display features
 */
class WindowLayoutInfo2(
    val displayFeatures: List<*>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so a subclass instance never equals this one even when the
        // feature lists match.
        if (other == null || WindowLayoutInfo2::class != other::class) return false

        other as WindowLayoutInfo2
        return displayFeatures == other.displayFeatures
    }

    /**
     * Hashes only the list, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = displayFeatures.hashCode()

    override fun toString(): String = displayFeatures.joinToString(
        prefix = "WindowLayoutInfo{ DisplayFeatures[",
        postfix = "] }",
        separator = ", "
    )
}
