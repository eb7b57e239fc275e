package unnamed

import android.graphics.Canvas

/** A drawing step run on a canvas (Material's CanvasCompat.CanvasOperation). */
fun interface CanvasOperation {
    fun run(canvas: Canvas)
}
