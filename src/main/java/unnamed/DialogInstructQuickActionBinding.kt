package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talsania.aiassistant.ui.customview.eyeBrowsVideoView.EyebrowsVideoView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_instruct_quick_action.xml: the intro video, countdown, close and the two choice buttons */
class DialogInstructQuickActionBinding(
    private val rootView: FrameLayout,
    val video: EyebrowsVideoView,
    val tvCountDown: TextView,
    val imvClose: ImageView,
    val btnDismiss: TextView,
    val btnGoToInApp: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogInstructQuickActionBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_instruct_quick_action, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogInstructQuickActionBinding = DialogInstructQuickActionBinding(
            view as FrameLayout,
            view.findViewById(R.id.video),
            view.findViewById(R.id.tvCountDown),
            view.findViewById(R.id.imvClose),
            view.findViewById(R.id.btnDismiss),
            view.findViewById(R.id.btnGoToInApp),
        )
    }
}
