package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.talsania.aiassistant.R

/** View binding of item_setting_chat.xml. A chat-setting chip (a response length or tone). */
class ItemSettingChatBinding(private val rootView: MaterialCardView) : ViewBinding {
    @JvmField val layoutChatSetting: MaterialCardView = rootView
    @JvmField val layoutBackground: LinearLayout = rootView.findViewById(R.id.layoutBackground)
    @JvmField val txtChatSetting: TextView = rootView.findViewById(R.id.txtChatSetting)

    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemSettingChatBinding {
            val view = inflater.inflate(R.layout.item_setting_chat, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ItemSettingChatBinding = ItemSettingChatBinding(view as MaterialCardView)
    }
}
