package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_exit_app.xml. */
class DialogExitAppBinding(
    private val rootView: RelativeLayout,
    val btnCancel: LinearLayout,
    val btnConfirm: LinearLayout,
    val viewContentViewWrapper: FrameLayout,
    val viewRoot: RelativeLayout,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogExitAppBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_exit_app, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogExitAppBinding = DialogExitAppBinding(
            view as RelativeLayout,
            view.findViewById(R.id.btnCancel),
            view.findViewById(R.id.btnConfirm),
            view.findViewById(R.id.view_contentViewWrapper),
            view,
        )
    }
}
