package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of item_typing_guide_chat.xml. The typing row shown while the assistant answers. */
class ItemTypingGuideChatBinding(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val txtContent: TextView = rootView.findViewById(R.id.txtContent)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemTypingGuideChatBinding {
            val view = inflater.inflate(R.layout.item_typing_guide_chat, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ItemTypingGuideChatBinding = ItemTypingGuideChatBinding(view as ConstraintLayout)
    }
}
