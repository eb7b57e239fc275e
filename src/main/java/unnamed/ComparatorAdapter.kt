/*
 * Sorts arbitrary values with one comparator whose behaviour is fixed by mode at construction,
 * with target supplying the actual comparison logic for each mode.
 */
package unnamed

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonGroup

import java.util.Comparator

// Comparator choosing by mode: a comparison function, button group order, or descending rank
class ComparatorAdapter(
    private val target: Any?,
    private val mode: Int
) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int = when (mode) {
        0 -> (target as Function2<Any?, Any?, Number>).invoke(o1, o2).toInt()
        1 -> MaterialButtonGroup.a(target as MaterialButtonGroup, o1 as MaterialButton, o2 as MaterialButton)
        else -> {
            val ranker = target as ItemRanker
            // Subtracting o1's rank from o2's puts higher ranks first: ranks 5 and 2 give -3, so
            // o1 sorts ahead of o2.
            ranker.rankOf(o2) - ranker.rankOf(o1)
        }
    }
}
