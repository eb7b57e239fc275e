/*
 * Class with one constructor that takes a nullable DefaultConstructorMarker and keeps nothing.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorMarker2(it: DefaultConstructorMarker?)
