package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talsania.aiassistant.ui.activities.EditProfileActivity

/**
 * A pull-to-refresh listener; [kind] says whose. 11: EditProfileActivity ([first]) with its
 * binding ([second]): the fields are filled again from the stored login data and the spinner
 * stops.
 */
class ConsentInfoCallback(val kind: Int, val first: Any?, val second: Any?) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            11 -> {
                (first as EditProfileActivity).initData()
                (second as EditProfileBinding).swipeRefresh.isRefreshing = false
            }
        }
    }
}
