/*
 * Escapes a string with Pattern.quote, so regex metacharacters in it match only themselves.
 */
package unnamed

import java.util.regex.Pattern
import kotlin.jvm.internal.DefaultConstructorMarker

public class RegexUtilsKt(marker: DefaultConstructorMarker?) {
    public companion object {
        @JvmStatic
        public fun quoteLiteral(literal: String): String = Pattern.quote(literal)
    }
}
