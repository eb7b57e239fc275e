/*
 * Turns pinch-scale gestures into zoom changes for one of two view types, chosen by kind. For kind
 * 0, scale begin passes TouchState.ZOOM to the image view and each scale step goes on with its
 * focus point. At scale end it passes TouchState.NONE and animates back if the zoom left the
 * allowed range. For other kinds, each step multiplies the layout's current scale, clamps the
 * result and applies it at the gesture focus.
 */
package unnamed

import android.view.ScaleGestureDetector
import android.view.View
import com.talsania.aiassistant.ui.customview.zoom.ZoomLayout
import com.ortiz.touchview.TouchImageView

/**
 * Scale gesture listener for a [TouchImageView] (kind 0) or a [ZoomLayout] (other kinds).
 */
class ZoomGestureListener(
    private val kind: Int,
    private val view: View,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = when (kind) {
        0 -> { TouchImageView.e(view as TouchImageView, TouchState.ZOOM); true }
        else -> true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean = when (kind) {
        0 -> {
            (view as TouchImageView).o(
                (detector.scaleFactor).toDouble(),
                detector.focusX,
                detector.focusY,
                view.e
            )
            true
        }
        else -> {
            val l = view as ZoomLayout
            // A disabled layout ignores the gesture and returns false.
            if (!l.isEnabled) false else {
                // Example: a current scale of 2 times a factor of 1.5 gives 3, which clamps to 2.5
                // when maxScale is 2.5.
                var ns = l.currentScale * detector.scaleFactor
                val max = l.maxScale
                if (ns > max) ns = max
                else if (ns < l.minScale) ns = l.minScale
                l.applyScale(ns, detector.focusX.toInt(), detector.focusY.toInt())
                true
            }
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        when (kind) {
            0 -> {
                super.onScaleEnd(detector)
                val iv = view as TouchImageView
                TouchImageView.e(iv, TouchState.NONE)
                var boundedScaleFactor = iv.currentZoom
                var scaleAdjust = false
                val maxScale = iv.o
                val minScale = iv.l
                // Animate back into the allowed zoom range.
                if (iv.currentZoom > maxScale) {
                    boundedScaleFactor = maxScale
                    scaleAdjust = true
                } else if (iv.currentZoom < minScale) {
                    boundedScaleFactor = minScale
                    scaleAdjust = true
                }
                // The corrective animation runs only when the zoom was outside the range;
                // otherwise the view keeps its final zoom.
                if (scaleAdjust) {
                    iv.postOnAnimation(
                        AnimatedZoomRunnable(
                            iv,
                            boundedScaleFactor,
                            iv.z / 2,
                            iv.A / 2,
                            iv.e
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
