/*
 * Marks each delivered entry as seen and hands it to handler.a with the run of entries since the
 * last one handled; fromIndex is a cursor shared between calls, so later entries get only the
 * entries after the previous run.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

class EntryCollector(
    private val seenFlag: Ref.BooleanRef,
    private val entries: ArrayList<rz2>,
    private val fromIndex: Ref.IntRef,
    private val handler: c03,
    private val extras: Bundle
) : (rz2) -> Unit {
    override fun invoke(entry: rz2) {
        seenFlag.element = true
        val indexOf = entries.indexOf(entry)
        // Entries between the last handled one and this one are passed along with it
        val intermediateEntries = if (indexOf != -1) {
            val oldSize = fromIndex.element
            val newSize = indexOf + 1
            // Needs indexOf + 1 >= fromIndex; e.g. cursor 2 and entry at index 4 gives indices
            // 2..4 and moves the cursor to 5.
            val subList = entries.subList(oldSize, newSize)
            fromIndex.element = newSize
            subList
        } else {
            emptyList()
        }
        handler.a(entry.b, extras, entry, intermediateEntries)
    }
}
