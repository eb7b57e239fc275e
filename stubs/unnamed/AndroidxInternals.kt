// Stand-ins for the internal classes of AndroidX libraries (DataStore, activity, lifecycle,
// savedstate, fragment, navigation, window) that the decompiled library files under unnamed/
// name but that no file holds, under the names the code spells. Only the members called;
// trivial bodies.
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/** Stands for navigation's destination class (the route a match or back-stack entry names). */
open class ViewBase

/** Stands for the view-model creation extras a fragment gives (fragment 1.3.6 gives none). */
val Fragment.defaultViewModelCreationExtras: Any
    get() = ModelCreationExtras()

/** Stands for DataStore's internal read state: the version the state was read at. */
open class StoreState(@JvmField val version: Int)

/** Stands for the activity set-up configuration read before each activity is set up. */
object ActivitySetupConfig {
    @JvmField val value: Any? = null
}

/** Stands for the per-activity set-up run on each activity creation; nothing to set up here. */
object ActivitySetup {
    @JvmStatic fun setUp(activity: Activity) {}
}

/** Stands for DataStore's single-process store implementation. */
open class ChannelContext

/** Stands for a one-shot event stream. */
open class uy2<T> : androidx.lifecycle.MutableLiveData<T>()

/** Stands for navigation's deep-link pattern built from a URI pattern, action and MIME type. */
open class DeepLinkPattern(val uriPattern: String?, val action: String?, val mimeType: String?)

/** Stands for a registry whose keys are looked up. */
open class KeyRegistry {
    open fun keys(): Set<String> = emptySet()
}

/** Stands for the window library's window-info tracker. */
interface WindowInfoSource

/** Stands for a consumer of window-info updates. */
interface WindowInfoConsumer

/** Stands for activity's back-event state (idle or in progress). */
open class EventState

/** Stands for the latest back event an in-progress state holds. */
open class LatestEvent

/** Stands for activity's executor that reports the activity fully drawn. */
interface DrawReportExecutor : java.util.concurrent.Executor

/** Stands for activity's fully-drawn reporter (activity 1.2.4 has none): nothing reported here. */
class FullyDrawnReporter {
    val isFullyDrawnReported: Boolean = false
}

val androidx.activity.ComponentActivity.fullyDrawnReporter: FullyDrawnReporter
    get() = FullyDrawnReporter()

/** Stands for a ranker giving each item its rank. */
interface ItemRanker {
    fun rankOf(item: Any?): Int
}
