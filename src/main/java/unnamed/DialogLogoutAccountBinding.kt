package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/** View binding of dialog_logout_account.xml (DialogLogoutAccount checks the other ids itself). */
class DialogLogoutAccountBinding(
    private val rootView: RelativeLayout,
    @JvmField val btnCancel: LinearLayout,
    @JvmField val btnConfirm: LinearLayout,
    @JvmField val viewContentViewWrapper: FrameLayout,
    @JvmField val viewRoot: RelativeLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
