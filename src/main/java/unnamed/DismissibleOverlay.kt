package unnamed

/** Marks an overlay window that the back key may close (see OverlayWindow.isDismissable). */
interface DismissibleOverlay
