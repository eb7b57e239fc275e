/*
 * Back callback, enabled from the start, that joins the layout's n on creation and forwards each
 * back press to a().
 */
package unnamed

import androidx.activity.OnBackPressedCallback

class BackPressCallback(slidingPaneLayout: g84) : OnBackPressedCallback(true), d84 {
    val slidingPaneLayout: g84

    init {
        this.slidingPaneLayout = slidingPaneLayout
        slidingPaneLayout.n.add(this)
    }

    override fun handleOnBackPressed() {
        slidingPaneLayout.a()
    }
}
