package unnamed

/** One window panel of the app-compat delegate: its feature id and menu. */
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: MenuBuilder? = null

    @JvmField
    var isOpen: Boolean = false
}
