/*
 * Handles a rectangle chosen on a CircleSelectionOverlay, in one of two ways picked by mode. Mode
 * 0 treats it as a finished selection: it shows the intro unless the preference says it was seen,
 * shows the bottom bar and help text, launches a screen capture in the view model's scope, then
 * reports the selection. Other modes treat it as an adjustment that is kept only when it lies
 * inside the circling view.
 */
package unnamed

import android.graphics.Rect
import com.talsania.aiassistant.R
import kotlinx.coroutines.CoroutineScope

class RectSelectionHandler(
    val owner: CircleSelectionOverlay,
    val mode: Int
) : Function1<Rect?, Unit> {
    override fun invoke(rect: Rect?) {
        when (mode) {
            0 -> {
                // Mode 0 requires a rectangle; null throws a NullPointerException here.
                val selected = rect!!
                val owner = owner
                val component = owner.pj0
                val introLayout = owner.introLayout
                val introduceShown = component.preferences().sharedPreferences.getBoolean("key_is_show_introduce_select_area", false)
                val context = owner.context

                if (!introduceShown) {
                    ActivityUtils.show(introLayout)
                } else {
                    ActivityUtils.hide(introLayout)
                }
                ActivityUtils.show(owner.bottomSelectLayout)
                "selected: $selected"

                owner.helpText.text = context.getString(R.string.use_two_fingers_at_the_same_time_to_adjust_the_position_and_size_of_the_selection);
                val capture: suspend CoroutineScope.() -> Unit = { ScreenCaptureCoroutine.runIdle() }
                CoroutineLauncher.launch(owner.viewModelLazy.value.scope, null, capture, 3)
                owner.onCircled?.invoke(ViewUtils2.getBounds(owner.circlingView), selected)
            }

            else -> {
                if (rect != null) {
                    val owner = owner
                    val circlingView = owner.circlingView
                    // A rectangle reaching outside the view's bounds is dropped without notifying
                    // onCircled.
                    if (ViewUtils2.getBounds(circlingView).contains(rect)) {
                        circlingView.selectedBox = rect
                        owner.onCircled?.invoke(ViewUtils2.getBounds(circlingView), rect)
                    }
                }
            }

        }
    }
}
