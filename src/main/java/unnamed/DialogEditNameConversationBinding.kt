package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_edit_name_conversation.xml: the conversation name field with cancel and OK. */
class DialogEditNameConversationBinding(private val rootView: View) : ViewBinding {
    @JvmField val tvNamegroup: android.widget.EditText = rootView.findViewById(R.id.tvNamegroup)
    @JvmField val btCancel: android.widget.TextView = rootView.findViewById(R.id.btCancel)
    @JvmField val btOk: android.widget.TextView = rootView.findViewById(R.id.btOk)

    override fun getRoot(): View = rootView

    /** The hub's name for the conversation name field. */
    val nameInput get() = tvNamegroup

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogEditNameConversationBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_edit_name_conversation, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogEditNameConversationBinding = DialogEditNameConversationBinding(view)
    }
}
