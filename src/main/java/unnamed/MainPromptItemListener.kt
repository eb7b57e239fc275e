/*
 * Keeps MainPromtFragment's tooltip flag, stored index and refresh timer in step with prompt
 * selection changes, but only while pendingCount is 0. A selection resets selectedIndex to -1 and
 * starts a two-second MainPromptsRefreshTask. A deselection refreshes rows, dismisses the tooltip,
 * stores the first deselected position and cancels the timer. A refresh therefore runs two seconds
 * after a selection unless another change comes first.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import java.util.Timer

internal class MainPromptItemListener(val fragment: MainPromtFragment) : ItemListener {
    override fun onItemSelected(position: Int, item: ResCategory.Templates) {
        val categoryPosition = fragment.pendingCount
        if (categoryPosition == 0) {
            fragment.isFirstLoad = true
            if (fragment.isTooltipShown) {
                // This runs before selectedIndex is reset, so the adapter still gets the stored
                // index.
                fragment.adapterPromt.updateItem(position, fragment.selectedIndex)
                fragment.isTooltipShown = false
            }
            fragment.selectedIndex = -1
            // A cancelled java.util.Timer cannot schedule again, so a new one replaces it.
            fragment.timer.cancel()
            val newTimer = Timer()
            fragment.timer = newTimer
            newTimer.schedule(MainPromptsRefreshTask(fragment), 2000)
        }
    }

    override fun onItemDeselected(position: Int, previousPosition: Int, item: ResCategory.Templates) {
        // Row 2 is refreshed as well; a failure is printed and swallowed so the state updates
        // below still run.
        try {
            fragment.adapterPromt.notifyItemChanged(position)
            fragment.adapterPromt.notifyItemChanged(previousPosition)
            fragment.adapterPromt.notifyItemChanged(2)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        val categoryPosition = fragment.pendingCount
        if (categoryPosition == 0) {
            fragment.isFirstLoad = false
            fragment.dismissTooltip()
            if (fragment.selectedIndex == -1) {
                fragment.selectedIndex = position
            }
            // The flag is true when either position is 0: 0 and 3 gives true, 2 and 3 gives false.
            if (position != 0 && previousPosition != 0) {
                fragment.isTooltipShown = false
            } else {
                fragment.isTooltipShown = true
            }
            fragment.timer.cancel()
        }
    }
}
