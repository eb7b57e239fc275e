package unnamed

import android.graphics.Path
import android.graphics.PathMeasure

/** Cuts a path down to the part between two fractions of its length, moved along by an offset fraction. */
object TrimPathUtils {
    @JvmStatic
    fun applyTrim(path: Path, startValue: Float, endValue: Float, offsetValue: Float) {
        val measure = PathMeasure(path, false)
        val length = measure.length
        // A full trim (start 1, end 0), a tiny path or a whole-length trim leaves the path as is.
        if (startValue == 1f && endValue == 0f) return
        if (length < 1f || Math.abs(endValue - startValue - 1) < .01) return
        val offset = offsetValue * length
        var newStart = Math.min(startValue, endValue) * length + offset
        var newEnd = Math.max(startValue, endValue) * length + offset
        if (newStart >= length && newEnd >= length) {
            newStart = floorMod(newStart, length)
            newEnd = floorMod(newEnd, length)
        }
        if (newStart < 0) newStart = floorMod(newStart, length)
        if (newEnd < 0) newEnd = floorMod(newEnd, length)
        if (newStart == newEnd) {
            path.reset()
            return
        }
        if (newStart >= newEnd) newStart -= length
        val trimmed = Path()
        measure.getSegment(newStart, newEnd, trimmed, true)
        // A piece that wraps past the end (or before the start) is joined from the other end.
        val wrapped = Path()
        if (newEnd > length) {
            measure.getSegment(0f, newEnd % length, wrapped, true)
            trimmed.addPath(wrapped)
        } else if (newStart < 0) {
            measure.getSegment(length + newStart, length, wrapped, true)
            trimmed.addPath(wrapped)
        }
        path.set(trimmed)
    }

    private fun floorMod(x: Float, y: Float): Float = x - y * Math.floor((x / y).toDouble()).toFloat()
}
