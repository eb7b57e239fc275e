package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_instruct_chat_pdf.xml: the chat-with-PDF intro video and its buttons. */
class DialogInstructChatPdfBinding(private val rootView: View) : ViewBinding {
    @JvmField val video: com.talsania.aiassistant.ui.customview.eyeBrowsVideoView.EyebrowsVideoView = rootView.findViewById(R.id.video)
    @JvmField val btnBack: android.widget.ImageView = rootView.findViewById(R.id.btnBack)
    @JvmField val btnDismiss: android.widget.LinearLayout = rootView.findViewById(R.id.btnDismiss)
    @JvmField val btnGoToInApp: android.widget.LinearLayout = rootView.findViewById(R.id.btnGoToInApp)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogInstructChatPdfBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_instruct_chat_pdf, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogInstructChatPdfBinding = DialogInstructChatPdfBinding(view)
    }
}
