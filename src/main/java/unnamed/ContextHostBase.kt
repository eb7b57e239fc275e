/*
 * Base for objects built from a Context: it finds the enclosing Activity, if there is one, and
 * sets up a navigation controller whose registry gets two observers during construction.
 */
package unnamed

import android.app.Activity
import android.content.Context

abstract class ContextHostBase(initialContext: Context) {
    val activity = ContextUtils.generateSequence(initialContext, Callback(9)).firstOrNull { it is Activity } as Activity?

    val lazyDelegate = LazyFactory.lazySynchronized(ContextHostLambda(this, 1))
    open val ready = true
    var initialized: Boolean = false

    private val appContext: Context = initialContext

    val navigator = NavigationController(this, ContextHostLambda(this, 0))
    internal val preferences = PreferenceHelper(initialContext)
    val backPressHandler = BackPressHandler(this)

    init {
        // Initializers run in declaration order before this block, so navigator is already set
        // here, though it received this before preferences and backPressHandler were assigned.
        navigator.registry.addObserver(RegistryObserver(navigator.registry))
        navigator.registry.addObserver(AdLifecycleObserver(appContext))
    }
}
