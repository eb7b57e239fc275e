package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_chat_setting.xml: length and tone option lists, back/save buttons and ad frame */
class DialogChatSettingBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val rvLength: RecyclerView,
    val rvTone: RecyclerView,
    val btnSave: TextView,
    val layoutAds: FrameLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogChatSettingBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_chat_setting, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogChatSettingBinding = DialogChatSettingBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.rvLength),
            view.findViewById(R.id.rvTone),
            view.findViewById(R.id.btnSave),
            view.findViewById(R.id.layoutAds),
        )
    }
}
