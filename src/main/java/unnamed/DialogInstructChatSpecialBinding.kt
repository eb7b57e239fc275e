package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.customview.typerwriter.TypeWriterTextView

/** View binding of dialog_instruct_chat_spicial.xml: an instruction written out over a tappable background. */
class DialogInstructChatSpecialBinding(private val rootView: View) : ViewBinding {
    @JvmField val layoutMain: FrameLayout = rootView.findViewById(R.id.layoutMain)
    @JvmField val tvInstruct: TypeWriterTextView = rootView.findViewById(R.id.tvInstruct)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogInstructChatSpecialBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_instruct_chat_spicial, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogInstructChatSpecialBinding = DialogInstructChatSpecialBinding(view)
    }
}
