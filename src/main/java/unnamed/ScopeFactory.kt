package unnamed

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

/** Creates the Koin scope of an activity or fragment for as long as its lifecycle lasts. */
object ScopeFactory {
    /**
     * The scope is named after [owner]'s class, keyed by its scope id, and closed when the owner
     * is destroyed.
     */
    @JvmStatic
    fun createScope(owner: LifecycleOwner, source: Any?): Scope {
        val scope = KoinAccess.koinOf(owner as ComponentCallbacks).createScope(owner.getScopeId(), owner.getScopeName(), source)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.close()
        })
        return scope
    }
}
