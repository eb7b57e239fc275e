package unnamed

import android.graphics.Rect
import com.talsania.aiassistant.R

/**
 * Selection callback. Mode 0 handles a new selection and shows the controls. Any other mode
 * handles a later adjustment of that selection.
 */
class RectSelectionHandler(
    val owner: CircleSelectionOverlay,
    val mode: Int
) : Function1<Rect?, Unit> {
    override fun invoke(rect: Rect?) {
        when (mode) {
            0 -> {
                // Mode 0 requires a non-null rect, and null throws here.
                val selected = rect!!
                val owner = owner
                val component = owner.appComponent()
                val introLayout = owner.introLayout
                val introduceShown = component.preferences().sharedPreferences.getBoolean("key_is_show_introduce_select_area", false)
                val context = owner.context

                // The intro stays visible until the preference is set to true. A missing key reads
                // as false.
                if (!introduceShown) {
                    UiUtils.show(introLayout)
                } else {
                    UiUtils.hide(introLayout)
                }
                UiUtils.show(owner.btnLayout)
                "selected: $selected"

                owner.helpTv.text = context.getString(R.string.use_two_fingers_at_the_same_time_to_adjust_the_position_and_size_of_the_selection);
                CoroutineLaunchers.launch(owner.viewModel.scope, null, SwitchSuspendLambda(2, null, 8), 3)
                owner.onCircled?.invoke(owner.circlingView.rectBox(), selected)
            }

            else -> {
                if (rect != null) {
                    val owner = owner
                    val circlingView = owner.circlingView
                    // An adjusted rect is accepted only if it lies fully inside the view's box.
                    // Otherwise selectedBox is left as it was and onCircled is not called.
                    if (circlingView.rectBox().contains(rect)) {
                        circlingView.selectedBox = rect
                        owner.onCircled?.invoke(circlingView.rectBox(), rect)
                    }
                }
            }

        }
    }
}
