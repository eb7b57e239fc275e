package unnamed

/** Flags shared between screens: the overlay-permission request and the rewarded-ad state. */
object ResultUtils {
    /** Set when the overlay-permission settings screen has been opened. */
    @JvmStatic
    var overlayPermissionRequested: Boolean = false

    @JvmStatic
    var loadingAd: Boolean = false

    @JvmStatic
    var showingAd: Boolean = false

    @JvmStatic
    var pendingReward: Boolean = false
}
