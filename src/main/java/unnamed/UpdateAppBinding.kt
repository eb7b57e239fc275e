package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_update_app.xml. */
class UpdateAppBinding(
    private val rootView: RelativeLayout,
    val btnCancel: LinearLayout,
    val btnClose: ImageView,
    val btnConfirm: LinearLayout,
    val tvMessage: TextView,
    val contentViewWrapper: FrameLayout,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): UpdateAppBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_update_app, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): UpdateAppBinding = UpdateAppBinding(
            view as RelativeLayout,
            view.findViewById(R.id.btnCancel),
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.btnConfirm),
            view.findViewById(R.id.tvMessage),
            view.findViewById(R.id.view_contentViewWrapper),
        )
    }
}
