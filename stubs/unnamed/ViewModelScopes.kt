// Stand-in for the gradient text view library's geometry helper (not served), under the name
// GradientAnimator calls: where two line segments cross; also the combined flows' channel (plain).
package unnamed

import android.graphics.Point

object ViewModelScopes {
    /** The point where segment [a]-[b] crosses segment [c]-[d], or null when they don't cross. */
    @JvmStatic
    fun G(a: Point, b: Point, c: Point, d: Point): Point? {
        val d1x = (b.x - a.x).toDouble(); val d1y = (b.y - a.y).toDouble()
        val d2x = (d.x - c.x).toDouble(); val d2y = (d.y - c.y).toDouble()
        val denom = d1x * d2y - d1y * d2x
        if (denom == 0.0) return null
        val t = ((c.x - a.x) * d2y - (c.y - a.y) * d2x) / denom
        val u = ((c.x - a.x) * d1y - (c.y - a.y) * d1x) / denom
        if (t < 0 || t > 1 || u < 0 || u > 1) return null
        return Point((a.x + t * d1x).toInt(), (a.y + t * d1y).toInt())
    }

    /** The channel that combined flows send to (see CoroutineInternals.kt). */
    @JvmStatic
    fun newChannel(capacity: Int, mode: Int, onUndelivered: Any?): CombineChannel = CombineChannel()
    /** A navigation argument read back as missing or of the wrong type (PrimitiveNavType). */
    @JvmStatic
    fun throwMissingValue(key: String) {
        throw IllegalArgumentException("No value of the argument's type for '$key'")
    }
}
