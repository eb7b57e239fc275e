package unnamed

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/** View binding of dialog_logout_account.xml, as DialogLogoutAccount builds it: the root twice, the two buttons and the content wrapper. */
class DialogLogoutAccountBinding(
    private val rootView: RelativeLayout,
    val btnCancel: LinearLayout,
    val btnConfirm: LinearLayout,
    val viewContentViewWrapper: FrameLayout,
    val viewRoot: RelativeLayout,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
