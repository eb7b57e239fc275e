package unnamed

/**
 * The prompt screen's name for xn1 (MainPromtFragment builds NotificationParams(this, 25)): its
 * tooltip-dismiss role marks the pre-made-prompts tooltip shown and opens the overlay-permission
 * dialog.
 */
typealias NotificationParams = xn1
