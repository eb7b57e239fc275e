package unnamed

/** Coroutine helpers and shared flags as the decompiled code reaches them. */
object CoroutineUtils {
    /** Rethrows the failure a resumed coroutine step was given. */
    @JvmStatic
    fun checkResult(result: Any?) = CoroutineResults.throwOnFailure(result)

    /** Marks a shared flow started with no initial value. */
    @JvmField
    val noValue = Any()

    /** Set when the overlay-permission settings screen has been opened (the same flag BaseActivity sets). */
    @JvmStatic
    var isOverlayRequested: Boolean
        get() = ResultUtils.overlayPermissionRequested
        set(value) {
            ResultUtils.overlayPermissionRequested = value
        }

    /** The rewarded-ad state flags, the ones RewardAdsUtils names showingAd, loadingAd and pendingReward. */
    @JvmStatic
    var isAdShowing: Boolean
        get() = ResultUtils.showingAd
        set(value) {
            ResultUtils.showingAd = value
        }

    @JvmStatic
    var isAdOpening: Boolean
        get() = ResultUtils.loadingAd
        set(value) {
            ResultUtils.loadingAd = value
        }

    @JvmStatic
    var isAdPending: Boolean
        get() = ResultUtils.pendingReward
        set(value) {
            ResultUtils.pendingReward = value
        }
}
