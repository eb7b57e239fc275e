/*
 * A CountDownTimer that animates one of several UI targets, with an integer kind fixed by the
 * chosen constructor deciding what each tick and the finish do. Kinds 0 and 1 run a three-second
 * per-second countdown on a quick-action dialog, then swap the countdown text for the close
 * button. Kind 2 shows the remaining sale time as hh:mm:ss and dismisses its dialog at the end.
 * Kind 3 fades helper text out over 2.8 seconds, and kind 4 fills a progress border over one
 * second. Both callbacks cast obj according to kind, so kind and target type must match.
 */
package unnamed

import android.os.CountDownTimer

import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.talsania.aiassistant.ui.dialogs.DialogInstructQuickAction
import com.talsania.aiassistant.ui.dialogs.DialogQuickActionFeature
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase
import com.talsania.aiassistant.ui.services.floatings.screenCircling.HelperTextView
import com.talsania.aiassistant.ui.services.floatings.screenCircling.ProgressBorderView

class CountdownTimerAdapter : CountDownTimer {
    /**
     * Branch selector read by both onTick and onFinish. Values 0 to 4 are handled, and anything
     * other than 0 to 3 falls through to the progress-border case.
     */
    val kind: Int
    /**
     * The target view or dialog, stored untyped and cast on every callback.
     */
    val obj: Any

    /**
     * Lasts 3000 ms with a tick each 1000 ms. Kind must be 0 with a DialogInstructQuickAction or 1
     * with a DialogQuickActionFeature, otherwise the casts in the callbacks throw
     * ClassCastException.
     */
    constructor(fragment: BaseDialogFragment<*, *>, kind: Int) : super(3000L, 1000L) {
        this.kind = kind
        this.obj = fragment
    }

    /**
     * The sale length comes from the caller and ticks once per second, so the displayed seconds
     * digit changes each tick.
     */
    constructor(iab: DialogSaleInAppPurchase, millisInFuture: Long) : super(millisInFuture, 1000L) {
        this.kind = 2
        this.obj = iab
    }

    /**
     * Ticks every 10 ms so the alpha fade in onTick steps smoothly.
     */
    constructor(helperTextView: HelperTextView) : super(2800L, 10L) {
        this.kind = 3
        this.obj = helperTextView
    }

    /**
     * Ticks every 10 ms over one second, so progress advances in steps of about one percent.
     */
    constructor(progressBorderView: ProgressBorderView) : super(1000L, 10L) {
        this.kind = 4
        this.obj = progressBorderView
    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val quickAction = obj as DialogInstructQuickAction
                // The flag is set before the binding is read, so it stays set even when the
                // binding is null and the !! throws into the catch.
                quickAction.autoStarted = true
                try {
                    val binding = quickAction.binding!!
                    // Views are only touched while the fragment is attached. A detached fragment
                    // keeps the flag but leaves its views unchanged.
                    if (quickAction.isAdded) {
                        ClickBinder.show(binding.imvClose)
                        ClickBinder.hide(binding.tvCountDown)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val quickFeature = obj as DialogQuickActionFeature
                quickFeature.isAccepted = true
                try {
                    val binding = quickFeature.binding!!
                    if (quickFeature.isAdded) {
                        ClickBinder.show(binding.imvClose)
                        ClickBinder.hide(binding.tvCountDown)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val iab = obj as DialogSaleInAppPurchase
                try {
                    if (iab.isAdded) {
                        iab.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val helperTextView = obj as HelperTextView
                // Alpha is forced to 0 because the last tick may land above zero and leave the
                // text faintly visible.
                helperTextView.textPaint.setAlpha(0)
                helperTextView.invalidate()
            }
            else -> {
                val progressBorderView = obj as ProgressBorderView
                // Pinned to 100 because the last tick usually stops just short of a full border.
                progressBorderView.progress = 100
                progressBorderView.invalidate()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                // Integer division truncates, so 2400 ms left shows "2".
                val countdownText = (millisUntilFinished / 1000).toString()
                try {
                    val binding = (obj as DialogInstructQuickAction).binding!!
                    val imvClose = binding.imvClose
                    val tvCountDown = binding.tvCountDown
                    // The close button is hidden on every tick, so it stays hidden until onFinish
                    // shows it again.
                    ClickBinder.hide(imvClose)
                    ClickBinder.show(tvCountDown)
                    tvCountDown.setText(countdownText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val countdownText = (millisUntilFinished / 1000).toString()
                try {
                    val binding = (obj as DialogQuickActionFeature).binding!!
                    val imvClose = binding.imvClose
                    val tvCountDown = binding.tvCountDown
                    ClickBinder.hide(imvClose)
                    ClickBinder.show(tvCountDown)
                    tvCountDown.setText(countdownText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val iab = obj as DialogSaleInAppPurchase
                // Remaining time split into hours, minutes and seconds.
                val hours = millisUntilFinished / 3600000
                // For 3723000 ms: hours 3723000/3600000 = 1, minutes 123000/60000 = 2, seconds
                // 3000/1000 = 3, giving "01:02:03".
                val minutes = millisUntilFinished % 3600000 / 60000
                val seconds = millisUntilFinished % 60000 / 1000
                val timeUntilFinish = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                try {
                    if (iab.isAdded) {
                        iab.binding.tvTimeCount.setText(timeUntilFinish)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val helperTextView = obj as HelperTextView
                // Alpha holds at 200 until the last 800 ms and then falls linearly. For example,
                // 400 ms left gives 400/800*200 = 100.
                val alpha = if (millisUntilFinished < 800L) (millisUntilFinished / 800.0f * 200.0f).toInt() else 200
                helperTextView.textPaint.setAlpha(alpha)
                helperTextView.invalidate()
            }
            else -> {
                val progressBorderView = obj as ProgressBorderView
                // Progress is the elapsed share of the second. With 250 ms left it is
                // (750/1000)*100 = 75.
                progressBorderView.progress = ((1000L - millisUntilFinished) / 1000.0f * 100.0f).toInt()
                progressBorderView.invalidate()
            }
        }
    }
}
