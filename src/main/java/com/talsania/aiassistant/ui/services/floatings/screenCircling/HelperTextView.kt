/*
 * Draws a one-line hint centred in the view, asking the user to create or recreate a selection
 * depending on hasBox. The hint is hidden while isDrawing is set. Both flags redraw on change, and
 * timer is held for its owner and cancelled on detach.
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
import kotlin.properties.Delegates

class HelperTextView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

  val textPaint =
    Paint().apply {
      isAntiAlias = true
      textAlign = Paint.Align.CENTER
      textSize = resources.getDimensionPixelSize(R.dimen.circlingView_helperTextSize).toFloat()
      color = ContextCompat.getColor(context, R.color.circlingView_helperText)
    }

  var hasBox: Boolean by Delegates.observable(false) { _, _, _ -> invalidate() }

  var isDrawing: Boolean by Delegates.observable(false) { _, _, _ -> invalidate() }

  var timer: CountDownTimer? = null

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    timer?.cancel()
    timer = null
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (isInEditMode) {
      return
    }

    if (!isDrawing) {
      val text =
        when (hasBox) {
          true -> context.getString(R.string.msg_recreate_selection_area)
          false -> {
            // Full opacity is restored only for the no-box hint. When there is a box, whatever
            // alpha textPaint currently holds is kept.
            textPaint.alpha = 255

            context.getString(R.string.msg_create_selection_area)
          }
        }

      val width = canvas.width
      // Half the height is the vertical centre. Subtracting the mean of ascent (negative) and
      // descent centres the glyphs: a centre of 500 with ascent -30 and descent 8 gives a baseline
      // of 511.
      val height = canvas.height / 2

      // Centred text; the baseline is truncated to a whole pixel.
      canvas.drawText(
        text,
        (width / 2).toFloat(),
        (height - (textPaint.ascent() + textPaint.descent()) / 2).toInt().toFloat(),
        textPaint
      )
    }
  }
}
