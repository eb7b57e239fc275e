/*
 * Describes one display folding feature by its bounds, type and fold state. Invalid bounds are
 * rejected at construction, and the class gives value equality over those three fields.
 */
package unnamed

class HardwareFoldingFeature(
    val bounds: FoldingBounds,
    val type: FoldingType,
    val state: DeviceFoldState
) {
    /**
     * A hinge always occludes. A fold occludes only while half opened, so a fold in any other
     * state returns false.
     */
    fun isOccluding(): Boolean {
        return type == FoldingType.HINGE ||
                (type == FoldingType.FOLD &&
                        state == DeviceFoldState.HALF_OPENED)
    }
    init {
        // Fails only when both width and height are zero; a zero-width line with some height
        // passes.
        require(!(bounds.right - bounds.left == 0 && bounds.bottom - bounds.top == 0)) { "Bounds must be non zero" }
        // Fails when left and top are both nonzero, so the rectangle must touch the left or the
        // top edge; left 0 with top 40 passes.
        require(!(bounds.left != 0 && bounds.top != 0)) { "Bounding rectangle must start at the top or left window edge " + "for folding features" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (HardwareFoldingFeature::class.java != other?.javaClass) {
            false
        } else {
            if (other == null) {
                throw NullPointerException("null cannot be cast to non-null type androidx.window.layout.HardwareFoldingFeature")
            }
            val otherFeature = other as HardwareFoldingFeature
            if (bounds != otherFeature.bounds) {
                return false
            }
            if (type != otherFeature.type) {
                return false
            }
            state == otherFeature.state
        }
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal features hash alike.
        var result = bounds.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return HardwareFoldingFeature::class.java.simpleName +
                " { " + bounds + ", type=" + type + ", state=" + state + " }"
    }
}
