package unnamed

import android.os.Bundle

/**
 * Ranks candidate route matches. A positive result means this match is preferred, so the greatest
 * match is the best.
 */
class NavRouteMatch(
    val destination: ViewBase, // destination that match
    val args: Bundle?, // args of match route
    val isStartDestination: Boolean, // check match route is start destination
    val priority: Int,
    val isSingleTop: Boolean,
    val matchWeight: Int
) : Comparable<NavRouteMatch> {

    override fun compareTo(other: NavRouteMatch): Int {
        return compareMatch(other)
    }

    /*
    * start destination match highest priority
    * then higher priority
    * then args present, then more args
    * isSingleTop match highest priority
    * matchWeight match highest priority
    * **/
    fun compareMatch(other: NavRouteMatch): Int {
        if (isStartDestination && !other.isStartDestination) return 1
        if (!isStartDestination && other.isStartDestination) return -1
        val priorityDiff = priority - other.priority
        if (priorityDiff > 0) return 1
        if (priorityDiff < 0) return -1
        if (args != null && other.args == null) return 1
        if (args == null && other.args != null) return -1
        if (args != null) {
            // Both args are non-null here, because the checks above return otherwise.
            val argsSizeDiff = args.size() - other.args!!.size()
            if (argsSizeDiff > 0) return 1
            if (argsSizeDiff < 0) return -1
        }
        if (isSingleTop && !other.isSingleTop) return 1
        if (!isSingleTop && other.isSingleTop) return -1
        // Final tiebreak: a higher matchWeight ranks higher. The result may be any magnitude, not
        // only -1 or 1.
        return matchWeight - other.matchWeight
    }
}
