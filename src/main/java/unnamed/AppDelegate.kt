package unnamed

import android.view.Menu
import android.view.Window

/** The app-compat delegate's window state the menu callbacks read and close panels through. */
class AppDelegate(@JvmField val window: Window) {
    @JvmField
    var hasActionBar: Boolean = false

    @JvmField
    var destroyed: Boolean = false

    @JvmField
    var panels: Array<PanelState?>? = null

    /** Tells the window callback a panel closed, unless the delegate is destroyed. */
    fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?) {
        val closedMenu = menu ?: panel?.menu
        if (closedMenu != null && !destroyed) {
            window.callback?.onPanelClosed(featureId, closedMenu)
        }
    }

    /** Closes an open panel; with [doCallback] the window callback is told. */
    fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (!panel.isOpen) return
        panel.isOpen = false
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null)
        }
    }
}
