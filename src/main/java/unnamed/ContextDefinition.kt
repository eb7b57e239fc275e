package unnamed

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definition that serves the app's Context (LambdaDispatcher2 kind 15, androidContext).
 * Kind 0 serves it as an Application and throws ClassCastException for any other Context; other
 * kinds serve it unchanged.
 */
class ContextDefinition(val context: Context, val kind: Int) : (Scope, ParametersHolder) -> Context {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Context = when (kind) {
        0 -> context as Application
        else -> context
    }
}
