package unnamed

/** App-wide state flags that decide whether a loaded splash app-open ad may still be shown. */
object AppGlobals {
    @JvmField
    var isAppResumed: Boolean = false
    @JvmField
    var isAppBackgrounded: Boolean = false
    @JvmField
    var isSplashLoadingComplete: Boolean = false
    @JvmField
    var isAdRequestedFromSplash: Boolean = false
}
