/*
 * Draws the image, then outlines each rectangle in boundingBoxes with an anti-aliased stroke.
 * Assigning a new list triggers a redraw, so callers only need to set new boxes.
 */
package com.talsania.aiassistant.ui.services.floatings.result

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.talsania.aiassistant.R
import kotlin.properties.Delegates

class TextBoundingBoxView(context: Context, attrs: AttributeSet?) :
  AppCompatImageView(context, attrs) {

  private val paint by lazy {
    Paint().apply {
      isAntiAlias = true
      color = context.getColor(R.color.resultView_textBoundingBox)
      strokeWidth =
        context.resources.getDimensionPixelSize(R.dimen.resultView_textBoundingBoxStrokeWidth)
          .toFloat()
      style = Paint.Style.STROKE
    }
  }

  var boundingBoxes: List<Rect> by
    Delegates.observable<List<Rect>>(emptyList()) { _, _, _ -> invalidate() }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The rects are drawn in this view's own pixel coordinates after the image, so they sit on top
    // of it.
    boundingBoxes.forEach { canvas.drawRect(it, paint) }
  }
}
