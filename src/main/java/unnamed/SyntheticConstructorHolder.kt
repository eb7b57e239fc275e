package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holder whose only constructor takes a [DefaultConstructorMarker]; the marker is not stored.
 */
class SyntheticConstructorHolder(
    @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?
)
