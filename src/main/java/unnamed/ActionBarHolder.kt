package unnamed

import android.view.Window

/**
 * The support action bar's host: its window (whose callback is told about menu panels) and the
 * closing of an action menu.
 */
class ActionBarHolder(val window: Window) {
    /** Closes [menu] and tells the window callback its support-action-bar panel (108) closed. */
    fun closeMenu(menu: MenuBuilder) {
        menu.close()
        window.callback?.onPanelClosed(108, menu)
    }
}
