package unnamed

/** A menu item with the support-library extras. */
typealias CompatMenuItem = androidx.core.internal.view.SupportMenuItem
