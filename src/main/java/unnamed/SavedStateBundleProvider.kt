/*
 * Saved-state provider whose mode is fixed by the constructor. For an activity, it returns an
 * empty Bundle after a non-null check on the activity's h(). For a StateRegistry, it registers
 * itself under "androidx.savedstate.Restarter" and saves its set of class names as the
 * "classes_to_restore" list.
 */
package unnamed

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kotlin.Pair

class SavedStateBundleProvider : SavedStateProvider {

    // 0: state of an activity, 1: names of classes to restore
    private val mode: Int
    private val source: Any

    constructor(activity: AppCompatActivity) {
        mode = 0
        source = activity
    }
    constructor(registry: StateRegistry) {
        mode = 1
        source = mutableSetOf<String>()
        registry.register("androidx.savedstate.Restarter", this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle = when (mode) {
        0 -> {
            val bundle = Bundle()
            (source as AppCompatActivity).h()!!
            bundle
        }
        else -> {
            SavedStateRuntime.current()!!
            val bundle = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
            val restoredClasses = source as MutableSet<String>
            // toMutableList copies the set, so the bundle holds its contents as they were at save
            // time.
            BundleUtils.putList(bundle, "classes_to_restore", restoredClasses.toMutableList())
            bundle
        }
    }
}
