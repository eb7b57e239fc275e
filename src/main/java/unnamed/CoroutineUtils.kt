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
}
