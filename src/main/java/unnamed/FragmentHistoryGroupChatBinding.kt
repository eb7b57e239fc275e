package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.customview.pulltorefresh.PullRefreshLayout

/** View binding of fragment_history_group_chat.xml: the conversation history: premium and settings buttons, a pull-to-refresh list and an ad slot. */
class FragmentHistoryGroupChatBinding(private val rootView: View) : ViewBinding {
    @JvmField val btnSettingApp: ImageView = rootView.findViewById(R.id.btnSettingApp)
    @JvmField val layoutPremium: LinearLayout = rootView.findViewById(R.id.layoutPremium)
    @JvmField val swipeHistory: PullRefreshLayout = rootView.findViewById(R.id.swipeHistory)
    @JvmField val scrollHistory: NestedScrollView = rootView.findViewById(R.id.scrollHistory)
    @JvmField val rcHistoryChat: RecyclerView = rootView.findViewById(R.id.rcHistoryChat)
    @JvmField val layoutEmptyView: TextView = rootView.findViewById(R.id.layoutEmptyView)
    @JvmField val layoutAds: FrameLayout = rootView.findViewById(R.id.layoutAds)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentHistoryGroupChatBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_history_group_chat, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): FragmentHistoryGroupChatBinding = FragmentHistoryGroupChatBinding(view)
    }
}
