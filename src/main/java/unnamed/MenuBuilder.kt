package unnamed

/** The app's menus are appcompat's MenuBuilder. */
typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
