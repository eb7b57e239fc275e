/*
 * Declares a class with no members whose only constructor takes a nullable
 * DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class EmptyMarkerHolder(marker: DefaultConstructorMarker?)
