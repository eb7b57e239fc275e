/*
 * Supplies the captured context for a single definition: kind 0 returns it cast to Application,
 * and any other kind returns it as is, ignoring scope and parameters.
 */
package unnamed

import org.koin.core.scope.Scope

import android.app.Application
import android.content.Context

class ContextSingletonFactory(val context: Context, val kind: Int) :
    (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        `$this$single`: Scope,
        p2: DefinitionParameters
    ): Any {
        return when(kind) {
            0 -> context as Application
            else -> context
        }
    }
}
