package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Shows the speech level while recording: a filled circle that grows with the level, a ring arc
 * that turns by [rotationAngle] degrees a frame (0 stops it) and an image in the centre.
 */
class SpeechRmsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The latest level from the recogniser, in dB (about -2 to 10). */
    var speechRms = 0f
        set(value) { field = value; invalidate() }

    /** The level drawn when no newer speechRms has come in. */
    var currentRms = 0f
        set(value) { field = value; invalidate() }

    var isRecording = false
        set(value) { field = value; invalidate() }

    /** Degrees the ring turns each frame while recording. */
    var rotationAngle = 0
        set(value) { field = value; invalidate() }

    private var turned = 0f
    private var centerImage: Drawable? = null
    private val levelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(90, 61, 90, 254) }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(61, 90, 254); style = Paint.Style.STROKE; strokeWidth = 6f
    }
    private val arcBounds = RectF()

    /** Puts the microphone image in the centre. */
    fun setCenterImage() {
        centerImage = ContextCompat.getDrawable(context, android.R.drawable.ic_btn_speak_now)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = minOf(cx, cy) - ringPaint.strokeWidth
        if (maxRadius <= 0f) return
        val level = (maxOf(speechRms, currentRms) + 2f).coerceIn(0f, 12f) / 12f
        val inner = maxRadius * 0.5f
        canvas.drawCircle(cx, cy, inner + (maxRadius - inner) * level, levelPaint)
        arcBounds.set(cx - maxRadius, cy - maxRadius, cx + maxRadius, cy + maxRadius)
        canvas.drawArc(arcBounds, turned, 270f, false, ringPaint)
        centerImage?.let {
            val half = (inner * 0.6f).toInt()
            it.setBounds(cx.toInt() - half, cy.toInt() - half, cx.toInt() + half, cy.toInt() + half)
            it.draw(canvas)
        }
        if (isRecording && rotationAngle != 0) {
            turned = (turned + rotationAngle) % 360f
            postInvalidateOnAnimation()
        }
    }
}
