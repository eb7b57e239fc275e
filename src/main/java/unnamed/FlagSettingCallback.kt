/*
 * Sets both shared flags to true, then pops the given back-stack entry through the navigation
 * controller with the stored flag and callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class FlagSettingCallback(
    private val flagA: Ref.BooleanRef,
    private val flagB: Ref.BooleanRef,
    private val navigationController: NavigationController,
    private val flag: Boolean,
    private val callback: PopCallback
) : Function1<NavBackStackEntry, Unit> {
    override fun invoke(entry: NavBackStackEntry) {
        flagA.element = true
        flagB.element = true
        navigationController.popEntry(entry, flag, callback)
    }
}
