/*
 * Declares an empty class whose constructor takes and ignores a nullable DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorMarker(marker: DefaultConstructorMarker?)
