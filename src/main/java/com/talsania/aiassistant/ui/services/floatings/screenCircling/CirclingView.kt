/*
 * Lets the user pick a screen area on a dimmed overlay. onDraw darkens the whole view, erases the
 * rectangle spanned by startPoint and endPoint while a drag is in progress, and erases selectedBox
 * with white corner brackets around it. Touch input goes to a SelectionTouchHandler built in init,
 * which receives onSelection. Each Rect passed to onSelection is enlarged in place to the 32px
 * minimum and then handed to onAreaSelected. The linked HelperTextView's timer is cancelled when
 * this view detaches.
 */
package com.talsania.aiassistant.ui.services.floatings.screenCircling

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.talsania.aiassistant.R
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import unnamed.Logger
import unnamed.SelectionTouchHandler
import unnamed.ViewUtils2

/** A view that enables user to select an area of the screen. */
class CirclingView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

  private val logger by lazy { Logger("CirclingView") }

  var helperTextView: HelperTextView? = null

  /**
   * These are drag corners given in any order, and onDraw normalises them with min/max. Setting
   * them does not invalidate, so whoever moves them must request a redraw.
   */
  var startPoint: Point? = null
  var endPoint: Point? = null

  var selectedBox: Rect? by Delegates.observable<Rect?>(null) { _, _, _ -> invalidate() }

  /**
   * CLEAR mode erases the pixels it covers, which cuts holes in the dim fill drawn just before.
   */
  private val clearPaint =
    Paint().apply {
      isAntiAlias = true
      color = Color.TRANSPARENT
      xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

  private val dimPaint =
    Paint().apply {
      color = Color.BLACK
      alpha = 150
    }

  var selectionBounds = Rect()

  var onAreaSelected: ((Rect) -> Unit)? = null
  var onResetSelected: (() -> Unit)? = null

  init {
    val strokeWidth = resources.getDimensionPixelSize(R.dimen.circlingView_strokeWidth).toFloat()

    val borderPaint =
      Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.circlingView_box)
        this.strokeWidth = strokeWidth
      }

    val directionPaint =
      Paint(borderPaint).apply {
        color = ContextCompat.getColor(context, R.color.circlingView_box)
        style = Paint.Style.STROKE
      }

    // Receives the area picked by the touch handler.
    val onSelection: (Rect) -> Unit = { area ->
      enforceMinimumSize(area)

      onAreaSelected?.invoke(area)
    }

    if (!isInEditMode) {
      // The handler is skipped in the layout editor preview. It gets this view and onSelection,
      // which mutates the Rect and then forwards that same instance.
      SelectionTouchHandler(this, onSelection)
    }
  }

  // Grows the box to at least 32px per side, shifting it back inside the view bounds.
  private fun enforceMinimumSize(selectedBox: Rect) {
    val bounds = ViewUtils2.getBounds(this)

    // Example: left 100 and right 120 (width 20) becomes right 132. If bounds.right is 125, adjust
    // is 7, so right becomes 125 and left becomes 93, keeping the width at 32.
    if (selectedBox.width() < 32) {
      selectedBox.right += 32 - selectedBox.width()

      if (selectedBox.right > bounds.right) {
        val adjust = selectedBox.right - bounds.right
        selectedBox.right -= adjust
        selectedBox.left -= adjust
      }
    }

    // The same rule applies vertically, and only the bottom edge is compared with bounds when
    // shifting.
    if (selectedBox.height() < 32) {
      selectedBox.bottom += 32 - selectedBox.height()

      if (selectedBox.bottom > bounds.bottom) {
        val adjust = selectedBox.bottom - bounds.bottom
        selectedBox.bottom -= adjust
        selectedBox.top -= adjust
      }
    }
  }

  /**
   * Stops the helper's countdown and drops the reference so its timer does not keep running after
   * this view goes.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    helperTextView?.timer?.cancel()
    helperTextView?.timer = null
    helperTextView = null
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (isInEditMode) {
      return
    }

    // Local copies let the null check smart-cast, which mutable properties cannot do.
    val startPointNow = startPoint
    val endPointNow = endPoint

    // The dim fill must be drawn first so the CLEAR draws that follow can erase it.
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)

    if (startPointNow != null && endPointNow != null) {
      // Example: start (200,300) and end (100,50) give Rect(100,50,200,300), so dragging up or
      // left also works.
      val left = min(startPointNow.x, endPointNow.x)
      val right = max(startPointNow.x, endPointNow.x)
      val top = min(startPointNow.y, endPointNow.y)
      val bottom = max(startPointNow.y, endPointNow.y)

      canvas.drawRect(Rect(left, top, right, bottom), clearPaint)
    }

    selectedBox?.let { box ->
      canvas.drawRect(box, clearPaint)

      val paint =
        Paint().apply {
          color = Color.WHITE
          style = Paint.Style.FILL
        }

      val paint2 =
        Paint().apply {
          color = Color.TRANSPARENT
          style = Paint.Style.FILL
          xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

      // Each corner paints a white square reaching 5px outside the box and borderWidth inside it,
      // then clears the inner part, leaving a 5px-thick L-shaped bracket. Example: left 50 and top
      // 80 give white (45,75)-(150,180) and cleared (50,80)-(150,180).
      val borderWidth = 100f

      // white
      canvas.drawRect(
        box.left.toFloat() - 5,
        box.top.toFloat() - 5,
        box.left.toFloat() + borderWidth,
        box.top.toFloat() + borderWidth,
        paint
      )

      // transparent
      canvas.drawRect(
        box.left.toFloat(),
        box.top.toFloat(),
        box.left.toFloat() + borderWidth,
        box.top.toFloat() + borderWidth,
        paint2
      )

      // white
      canvas.drawRect(
        box.right.toFloat() - borderWidth,
        box.top.toFloat() - 5,
        box.right.toFloat() + 5,
        box.top.toFloat() + borderWidth,
        paint
      )

      // transparent
      canvas.drawRect(
        box.right.toFloat() - borderWidth,
        box.top.toFloat(),
        box.right.toFloat(),
        box.top.toFloat() + borderWidth,
        paint2
      )

      // white
      canvas.drawRect(
        box.right.toFloat() - borderWidth,
        box.bottom.toFloat() - borderWidth,
        box.right.toFloat() + 5,
        box.bottom.toFloat() + 5,
        paint
      )

      // transparent
      canvas.drawRect(
        box.right.toFloat() - borderWidth,
        box.bottom.toFloat() - borderWidth,
        box.right.toFloat(),
        box.bottom.toFloat(),
        paint2
      )

      // white
      canvas.drawRect(
        box.left.toFloat() - 5,
        box.bottom.toFloat() - borderWidth,
        box.left.toFloat() + borderWidth,
        box.bottom.toFloat() + 5,
        paint
      )

      // transparent
      canvas.drawRect(
        box.left.toFloat(),
        box.bottom.toFloat() - borderWidth,
        box.left.toFloat() + borderWidth,
        box.bottom.toFloat(),
        paint2
      )
    }
  }

  /**
   * Exposes the private minimum-size rule as a static call on a given view.
   */
  companion object {
    /** The selected-box observer (ViewObservableProperty kind 0) keeps a box at least 32 wide and high. */
    @JvmStatic
    fun enforceMinimumSize(view: CirclingView, box: Rect) = view.enforceMinimumSize(box)
  }
}
