/*
 * Keeps PromtsFragment's loading flag, stored position and refresh timer in step with prompt
 * selection changes, but only while categoriesPosition is 0. A selection resets selectedPosition
 * to -1 and starts a two-second PromptsRefreshTask. A deselection dismisses the popup, stores the
 * first deselected position and cancels the timer.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.PromtsFragment
import java.util.Timer

internal class PromptItemListener(val fragment: PromtsFragment) : ItemListener {
    override fun onItemSelected(position: Int, item: ResCategory.Templates) {
        val categoryPosition = fragment.categoriesPosition
        if (categoryPosition == 0) {
            fragment.isFirstLoad = true
            if (fragment.isLoading) {
                // This runs before selectedPosition is reset, so the adapter still gets the stored
                // position.
                fragment.adapterPromt.updateItem(position, fragment.selectedPosition)
                fragment.isLoading = false
            }
            fragment.selectedPosition = -1
            fragment.timer.cancel()
            // A cancelled java.util.Timer cannot schedule again, so a new one replaces it.
            val newTimer = Timer()
            fragment.timer = newTimer
            newTimer.schedule(PromptsRefreshTask(fragment), 2000)
        }
    }

    override fun onItemDeselected(position: Int, previousPosition: Int, item: ResCategory.Templates) {
        val categoryPosition = fragment.categoriesPosition
        if (categoryPosition == 0) {
            fragment.isFirstLoad = false
            fragment.dismissPopup()
            if (fragment.selectedPosition == -1) {
                fragment.selectedPosition = position
            }
            // isLoading is false only when neither position is 0: 2 and 3 gives false, 0 and 3
            // gives true.
            if (position != 0 && previousPosition != 0) {
                fragment.isLoading = false
            } else {
                fragment.isLoading = true
            }
            fragment.timer.cancel()
        }
    }
}
