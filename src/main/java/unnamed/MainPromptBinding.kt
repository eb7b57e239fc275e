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
import com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.talsania.aiassistant.ui.customview.pulltorefresh.PullRefreshLayout

/** View binding of fragment_main_promt.xml: the prompts home: shortcuts, the quick-action switch, categories, the draggable and the fixed prompt grids and an ad slot. */
class MainPromptBinding(private val rootView: View) : ViewBinding {
    @JvmField val btnSettingApp: ImageView = rootView.findViewById(R.id.btnSettingApp)
    @JvmField val layoutPremium: LinearLayout = rootView.findViewById(R.id.layoutPremium)
    @JvmField val btnNoAds: ImageView = rootView.findViewById(R.id.btnNoAds)
    @JvmField val layoutCountAskAI: LinearLayout = rootView.findViewById(R.id.layoutCountAskAI)
    @JvmField val btnStartService: LinearLayout = rootView.findViewById(R.id.btnStartService)
    @JvmField val switchService: ImageView = rootView.findViewById(R.id.switchService)
    @JvmField val btnAskPics: LinearLayout = rootView.findViewById(R.id.btnAskPics)
    @JvmField val btnAnalyze: LinearLayout = rootView.findViewById(R.id.btnAnalyze)
    @JvmField val btnFindOnline: LinearLayout = rootView.findViewById(R.id.btnFindOnline)
    @JvmField val btnWorkPDF: LinearLayout = rootView.findViewById(R.id.btnWorkPDF)
    @JvmField val swipeRefreshLayout: PullRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
    @JvmField val categoriesRecycler: RecyclerView = rootView.findViewById(R.id.categoriesRecycler)
    @JvmField val layoutInfo: TextView = rootView.findViewById(R.id.layoutInfo)
    @JvmField val rcvPrompt: DragDropSwipeRecyclerView = rootView.findViewById(R.id.rcvPrompt)
    @JvmField val rcvPromptNoChange: RecyclerView = rootView.findViewById(R.id.rcvPromptNoChange)
    @JvmField val layoutAds: FrameLayout = rootView.findViewById(R.id.layoutAds)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): MainPromptBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_main_promt, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): MainPromptBinding = MainPromptBinding(view)
    }
}
