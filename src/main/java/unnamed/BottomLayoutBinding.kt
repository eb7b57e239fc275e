package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of layout_bottom_navigation.xml. The main screen's bottom bar: the three tabs with their active and inactive looks, and the free-chat box. */
class BottomLayoutBinding(
    private val rootView: LinearLayout,
    @JvmField val aniChatActive: LinearLayout,
    @JvmField val aniHistoryActive: LinearLayout,
    @JvmField val aniPromptActive: LinearLayout,
    @JvmField val btnNavToChat: RelativeLayout,
    @JvmField val btnNavToHistory: RelativeLayout,
    @JvmField val btnNavToPrompt: RelativeLayout,
    @JvmField val cardViewEdt: RelativeLayout,
    @JvmField val chatContainer: LinearLayout,
    @JvmField val viewChatInactive: ImageView,
    @JvmField val viewHistoryInactive: ImageView,
    @JvmField val viewPromptInactive: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): BottomLayoutBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.layout_bottom_navigation, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): BottomLayoutBinding = BottomLayoutBinding(
            view as LinearLayout,
            view.findViewById(R.id.aniChatActive),
            view.findViewById(R.id.aniHistoryActive),
            view.findViewById(R.id.aniPromptActive),
            view.findViewById(R.id.btnNavToChat),
            view.findViewById(R.id.btnNavToHistory),
            view.findViewById(R.id.btnNavToPrompt),
            view.findViewById(R.id.cardViewEdt),
            view.findViewById(R.id.chatContainer),
            view.findViewById(R.id.viewChatInactive),
            view.findViewById(R.id.viewHistoryInactive),
            view.findViewById(R.id.viewPromptInactive),
        )
    }
}
