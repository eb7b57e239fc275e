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

    /**
     * The same three shared ad-state flags under AdCallbackHandler's names: an interstitial is
     * showing (isShowingInterAd) and a rewarded ad is showing (rewardShowing); isAdShowing is the third.
     */
    @JvmStatic
    var isShowingInterAd: Boolean
        get() = ResultUtils.loadingAd
        set(value) {
            ResultUtils.loadingAd = value
        }

    @JvmStatic
    var rewardShowing: Boolean
        get() = ResultUtils.pendingReward
        set(value) {
            ResultUtils.pendingReward = value
        }

    /** The same three shared ad-state flags as InterstitialAdManager reads them before showing. */
    @JvmStatic
    val suppressAds: Boolean
        get() = ResultUtils.loadingAd

    @JvmStatic
    val pauseAds: Boolean
        get() = ResultUtils.pendingReward

    @JvmStatic
    val holdAds: Boolean
        get() = ResultUtils.showingAd

    @JvmField
    val PENDING: Any = Any()

    @JvmField
    val COMPLETING_WAITING_CHILDREN: Any = Any()

    /** Starts [block] on [receiver] with [completion] (AbstractCoroutine's default start). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startCoroutineCancellable(block: Function2<*, *, *>, receiver: Any?, completion: kotlin.coroutines.Continuation<*>) {
        (block as Function2<Any?, Any?, Any?>).invoke(receiver, completion)
    }
}
