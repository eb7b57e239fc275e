package unnamed

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

/** The Koin instance an Android component resolves from: its own scope's, its component's, or the global one. */
object KoinAccess {
    @JvmStatic
    fun koinOf(component: ComponentCallbacks): Koin = when (component) {
        is KoinScopeComponent -> component.scope.getKoin()
        is KoinComponent -> component.getKoin()
        else -> GlobalContext.get()
    }
}
