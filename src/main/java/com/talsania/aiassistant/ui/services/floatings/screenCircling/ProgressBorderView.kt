/*
 * Draws a border that grows as progress goes from 0 to 100. Up to 25 the top edge spreads outward
 * from its middle, up to 75 both sides grow downward, and then the bottom edge fills in from the
 * corners toward the middle, closing at 100. The view never redraws itself. progress is volatile
 * so a write from another thread is seen by the next onDraw, and the writer must call invalidate.
 */
package com.talsania.aiassistant.ui.services.floatings.screenCircling

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.talsania.aiassistant.R

class ProgressBorderView(context: Context, attrs: AttributeSet?) :
  AppCompatImageView(context, attrs) {

  @Volatile var progress: Int = DEFAULT_PROGRESS

  var timer: CountDownTimer? = null

  private val borderPaint =
    Paint().apply {
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.circlingView_box)
      strokeWidth =
        context.resources.getDimensionPixelSize(R.dimen.circlingView_progressBorderWidth).toFloat()
      style = Paint.Style.STROKE
    }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (isInEditMode) {
      return
    }

    // One snapshot per frame keeps all segments consistent. Example: a width of 1000 gives s = 20,
    // so progress 10 draws the top edge from x=300 to x=700.
    val progress: Int = progress

    val w = canvas.width.toFloat()
    val h = canvas.height.toFloat()
    val wh = w / 2f
    val s = w / 2f / 25

    // top middle -> top right and top left
    canvas.drawLine(w / 2f, 0f, w / 2f + (if (progress >= 25) wh else (s * progress)), 0f, borderPaint)
    canvas.drawLine(w / 2f, 0f, w / 2f - (if (progress >= 25) wh else (s * progress)), 0f, borderPaint)

    // left and right top to bottom
    if (progress > 25) {
      canvas.drawLine(0f, 0f, 0f, 0f + (if (progress >= 75) h else (h / 50 * (progress - 25))), borderPaint)
      canvas.drawLine(
        w,
        0f,
        w,
        0f + (if (progress >= 75) h else (h / 50 * (progress - 25))),
        borderPaint
      )
    }

    // bottom left to bottom right
    if (progress > 75) {
      canvas.drawLine(
        w,
        h,
        w - (if (progress == 100) wh else (s * (progress - 75))),
        h,
        borderPaint
      )
      canvas.drawLine(0f, h, 0f + (if (progress == 100) wh else (s * (progress - 75))), h, borderPaint)
    }
  }

  companion object {

    const val DEFAULT_PROGRESS = 0
  }
}
