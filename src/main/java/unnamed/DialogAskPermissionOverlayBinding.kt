package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_ask_permission_overlay.xml: the overlay permission request with its preview video. */
class DialogAskPermissionOverlayBinding(private val rootView: View) : ViewBinding {
    @JvmField val mainLayout: View = rootView.findViewById(R.id.mainLayout)
    @JvmField val videoView: com.talsania.aiassistant.ui.customview.eyeBrowsVideoView.EyebrowsVideoView = rootView.findViewById(R.id.videoView)
    @JvmField val btnAccept: android.widget.TextView = rootView.findViewById(R.id.btnAccept)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogAskPermissionOverlayBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_ask_permission_overlay, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogAskPermissionOverlayBinding = DialogAskPermissionOverlayBinding(view)
    }
}
