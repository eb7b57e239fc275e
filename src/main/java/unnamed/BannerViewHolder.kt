package unnamed

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of bottom_sheet_chat_server.xml, the chat overlay ([ChatServerSheet]). */
class BannerViewHolder(private val rootView: View) : ViewBinding {
    @JvmField val layoutView: View = rootView.findViewById(R.id.layoutView)
    @JvmField val layoutBack: View = rootView.findViewById(R.id.layoutBack)
    @JvmField val scrollView: NestedScrollView = rootView.findViewById(R.id.svContainer)
    @JvmField val rcvContainer: RecyclerView = rootView.findViewById(R.id.rcvContainer)
    @JvmField val typingLayout: LinearLayout = rootView.findViewById(R.id.typingLayout)
    @JvmField val layoutDataSpecial: View = rootView.findViewById(R.id.layoutDataSpecial)
    @JvmField val imvFileSend: ImageView = rootView.findViewById(R.id.imvFileSend)
    @JvmField val btnRemoveFile: ImageView = rootView.findViewById(R.id.btnRemoveFile)
    @JvmField val edtChat: EditText = rootView.findViewById(R.id.edtChat)
    @JvmField val btnDeleteAll: ImageView = rootView.findViewById(R.id.btnDeleteAll)
    @JvmField val sendBtn: RelativeLayout = rootView.findViewById(R.id.sendBtn)

    /** The message box, as the focus and reset actions name it. */
    val focusView: EditText get() = edtChat
    val textView: EditText get() = edtChat

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BannerViewHolder = BannerViewHolder(view)
    }
}
