// Stand-in for the outside pieces that DefinitionInvoker's factories and folds name (obfuscated library
// internals no served package holds), names as the code spells them: the services and queued start-up
// tasks of kinds 7 and 8, the cache and connection holders of kinds 15 and 16, coroutines' thread state
// (kind 22) and the task run over a parent's and a selected item's bounds (kind 5). Plain: they hold what
// they are given; a queued task runs at once, and the bounds task does nothing.
package unnamed

import android.graphics.Rect
import kotlin.reflect.KClass

class CoreService

class AdsService

class InternetManager

open class CacheHolder(@JvmField val kind: Int) {
    /** Encodes [c] into [sb]; returns how many values it wrote (none here). */
    open fun encodeChar(c: Char, sb: StringBuilder): Int = 0

    open fun getEncodedLength(): Int = 0

    open fun encode(context: EncodingContext) {}

    open fun finishEncoding(context: EncodingContext, sb: StringBuilder) {}

    companion object {
        @JvmStatic
        fun flushTriplet(context: EncodingContext, sb: StringBuilder) {}
    }
}

class ThreadStateHolder

class QueuedAction(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}

class QueuedCallback(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}

object TaskQueue {
    @JvmStatic
    fun enqueue(task: Runnable) = task.run()
}

class ParentBoundsTarget

class SelectedBoundsTarget

class BoundsTask(
    @JvmField val parent: Rect,
    @JvmField val selected: Rect,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {}
}

object ClassTaskRunner {
    @JvmStatic
    fun runWith(targets: Array<KClass<*>>, task: Runnable) = task.run()
}
