/*
 * A full-screen overlay window that shows a vertical, divider-separated menu list. The list
 * adapter is created lazily and attached in init, and taps on the root layout go to a
 * DispatchFunction4 with tag 20. When the window's tasks start, the menu wrapper is made invisible
 * and, if an anchor view is set, a SuccessCallback with that anchor is run against the wrapper.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsania.aiassistant.R

class FloatingMenuView(context: Context) : OverlayWindow(context) {
    val rootLayout: RelativeLayout = rootContainer.findViewById(R.id.viewRoot)
    val menuWrapper: View = rootContainer.findViewById(R.id.view_menuWrapper)
    var title: String? = null

    val gridConfig: DiffCallback = DiffCallback(2)
    /**
     * Lazy, but first read in init when the adapter is attached, so it is built during
     * construction.
     */
    val menuAdapter = lazy(LambdaDispatcher(27, context, this))
    val menuItems: ArrayList<Any?> = ArrayList()
    var menuPresenter: FloatingDragListener? = null
    var anchorView: View? = null

    override fun getLayoutId(): Int = R.layout.floating_menu

    init {
        val rvMenu: RecyclerView = rootContainer.findViewById(R.id.rv_menu)
        rvMenu.layoutManager = LinearLayoutManager(rvMenu.context, RecyclerView.VERTICAL, false)
        rvMenu.addItemDecoration(DividerItemDecoration(rvMenu.context, RecyclerView.VERTICAL))
        rvMenu.adapter = menuAdapter.value as MenuItemAdapter
        // Root taps are bound after the list is set up. The handler receives this view and the tag
        // 20.
        ClickBinder.bindClick(rootLayout, DispatchFunction4(this, 20))
    }

    override fun startWindowTasks() {
        super.startWindowTasks()
        // The wrapper is hidden first. Without an anchorView the method returns here and the
        // wrapper stays invisible.
        menuWrapper.visibility = View.INVISIBLE
        val v = anchorView ?: return
        ClickBinder.runWithView(SuccessCallback(10, v, this), menuWrapper)
    }

    /**
     * Width and height both use MATCH_PARENT, so the overlay covers the whole screen.
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
