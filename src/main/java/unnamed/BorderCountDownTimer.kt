package unnamed

import android.os.CountDownTimer
import com.talsania.aiassistant.ui.services.floatings.screenCircling.ProgressBorderView

/** Draws the circling overlay's border from 0 to 100 over one second, one step each 10 ms. */
class BorderCountDownTimer(private val border: ProgressBorderView) : CountDownTimer(1000L, 10L) {
    override fun onTick(millisUntilFinished: Long) {
        border.progress = ((1000L - millisUntilFinished) / 10L).toInt().coerceIn(0, 100)
        border.invalidate()
    }

    override fun onFinish() {
        border.progress = 100
        border.invalidate()
    }
}
