package unnamed

/** The dialogs' name for the ad placement kind ([NativeType]); BANNER is ordinal 0. */
typealias AdFormat = NativeType
