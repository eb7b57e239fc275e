package unnamed

/** Shows a [CompatMenuItem] as a platform MenuItem. */
typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
