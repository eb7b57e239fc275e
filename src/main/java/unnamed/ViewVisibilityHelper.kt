package unnamed

import android.view.View

/** Sets one visibility on a list of views (the fragment transition hides shared views with it). */
object ViewVisibilityHelper {
    @JvmStatic
    fun setVisibility(visibility: Int, views: ArrayList<View>) {
        for (i in views.indices.reversed()) views[i].visibility = visibility
    }
}
