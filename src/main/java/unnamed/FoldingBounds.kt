package unnamed

/**
 * A folding feature's rectangle in window pixels (androidx.window's Bounds is not served). Two
 * bounds are equal when all four edges are.
 */
data class FoldingBounds(val left: Int, val top: Int, val right: Int, val bottom: Int)
