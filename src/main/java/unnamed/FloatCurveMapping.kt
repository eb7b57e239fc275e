/*
 * Stores control points as parallel x and y arrays, added in ascending x order; stable sorting
 * keeps points with equal x in their given order.
 */
package unnamed

class FloatCurveMapping(vararg mappings: Pair<Float, Float>) {
    @JvmField
    val xValues = FloatArrayBuilder(mappings.size)
    @JvmField
    val yValues = FloatArrayBuilder(mappings.size)

    init {
        for (p in mappings.sortedBy { it.first }) {
            xValues.add(p.first)
            yValues.add(p.second)
        }
    }

    companion object {
        private val defaultMapping = FloatCurveMapping(0f to 0f, .5f to .5f)
    }
}
