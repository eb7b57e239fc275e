package unnamed

/** Told when a menu closes or a sub-menu opens (appcompat's MenuPresenter.Callback). */
interface MenuPresenterCallback {
    fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(menu: MenuBuilder): Boolean
}
