package unnamed

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import gun0912.tedimagepicker.TedImagePickerActivity

/**
 * Locks the navigation drawer while the list is being dragged and unlocks it otherwise.
 */
internal class DrawerScrollListener(private val activity: TedImagePickerActivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        activity.apply {
            // Only an active drag locks the drawer. Idle and settling states both unlock it, so it
            // never stays locked after a scroll ends.
            val lock = newState == RecyclerView.SCROLL_STATE_DRAGGING
            binding.drawerLayout.setDrawerLockMode(if (lock) DrawerLayout.LOCK_MODE_LOCKED_OPEN else DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }
}
