/*
 * Handles clicks for one tab of a three-page ViewPager: index 0 selects page 0, index 1 selects
 * page 1, and any other index selects page 2.
 */
package unnamed

import android.view.View

import androidx.viewpager.widget.ViewPager

// Tab click listener that switches the ViewPager to the tab's page
class TabClickListener(private val binding: MainBinding, private val index: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                val pager: ViewPager = binding.viewPager
                // The page is set only when it differs from the current one, so a repeated tap on
                // the active tab changes nothing.
                if (pager.currentItem != 0) {
                    pager.currentItem = 0
                }
            }
            1 -> {
                val pager: ViewPager = binding.viewPager
                if (pager.currentItem != 1) {
                    pager.currentItem = 1
                }
            }
            else -> {
                val pager: ViewPager = binding.viewPager
                if (pager.currentItem != 2) {
                    pager.currentItem = 2
                }
            }
        }
    }
}
