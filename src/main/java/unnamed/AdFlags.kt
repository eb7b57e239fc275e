package unnamed

/** Ad loading state shared by the splash's app-open ad loads. */
object AdFlags {
    /** True while the splash's app-open ad is loading. */
    @JvmField
    var isAdLoadingInProgress: Boolean = false
}
