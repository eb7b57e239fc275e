// Stand-in for the zoomable layout (in no file; a zoom library's view): its scale within
// [minScale, maxScale], applied to the layout about the focus point.
package com.talsania.aiassistant.ui.customview.zoom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var currentScale = 1f
    var minScale = 1f
    var maxScale = 3f

    fun applyScale(scale: Float, focusX: Int, focusY: Int) {
        currentScale = scale
        pivotX = focusX.toFloat()
        pivotY = focusY.toFloat()
        scaleX = scale
        scaleY = scale
    }
}
