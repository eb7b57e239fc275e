package unnamed

/** The posture of a fold (androidx.window's FoldingFeature.State is not served): flat or half opened. */
enum class DeviceFoldState {
    FLAT,
    HALF_OPENED,
}
