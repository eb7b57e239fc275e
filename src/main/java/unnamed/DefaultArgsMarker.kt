/*
 * Holds no state; its constructor takes a DefaultConstructorMarker and does not store it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsMarker(constructor: DefaultConstructorMarker)
