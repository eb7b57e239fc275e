// Stand-in for an obfuscated androidx.slidingpanelayout class (SlidingPaneLayout, not served):
// n is its list of panel-slide listeners, a() closes the pane.
package unnamed

open class g84 {
    val n: MutableList<d84> = mutableListOf()

    open fun a(): Boolean = true
}
