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

/** View binding of fragment_chat_main.xml: the chat home: feature buttons, sample prompt cards, recent conversations and an ad slot. */
class FragmentChatMainBinding(private val rootView: View) : ViewBinding {
    @JvmField val btnSettingApp: ImageView = rootView.findViewById(R.id.btnSettingApp)
    @JvmField val layoutPremium: LinearLayout = rootView.findViewById(R.id.layoutPremium)
    @JvmField val btnNoAds: ImageView = rootView.findViewById(R.id.btnNoAds)
    @JvmField val layoutCountAskAI: LinearLayout = rootView.findViewById(R.id.layoutCountAskAI)
    @JvmField val tvCountAskAI: TextView = rootView.findViewById(R.id.tvCountAskAI)
    @JvmField val lottieInfinity: ImageView = rootView.findViewById(R.id.lottieInfinity)
    @JvmField val btnAskPics: LinearLayout = rootView.findViewById(R.id.btnAskPics)
    @JvmField val btnAnalyze: LinearLayout = rootView.findViewById(R.id.btnAnalyze)
    @JvmField val btnFindOnline: LinearLayout = rootView.findViewById(R.id.btnFindOnline)
    @JvmField val btnWorkPDF: LinearLayout = rootView.findViewById(R.id.btnWorkPDF)
    @JvmField val btnPrompt1: LinearLayout = rootView.findViewById(R.id.btnPrompt1)
    @JvmField val samplePromptIcon1: ImageView = rootView.findViewById(R.id.samplePromptIcon1)
    @JvmField val samplePrompt1: TextView = rootView.findViewById(R.id.samplePrompt1)
    @JvmField val samplePromptDes1: TextView = rootView.findViewById(R.id.samplePromptDes1)
    @JvmField val btnPrompt2: LinearLayout = rootView.findViewById(R.id.btnPrompt2)
    @JvmField val samplePromptIcon2: ImageView = rootView.findViewById(R.id.samplePromptIcon2)
    @JvmField val samplePrompt2: TextView = rootView.findViewById(R.id.samplePrompt2)
    @JvmField val samplePromptDes2: TextView = rootView.findViewById(R.id.samplePromptDes2)
    @JvmField val btnPrompt3: LinearLayout = rootView.findViewById(R.id.btnPrompt3)
    @JvmField val samplePromptIcon3: ImageView = rootView.findViewById(R.id.samplePromptIcon3)
    @JvmField val samplePrompt3: TextView = rootView.findViewById(R.id.samplePrompt3)
    @JvmField val samplePromptDes3: TextView = rootView.findViewById(R.id.samplePromptDes3)
    @JvmField val btnPrompt4: LinearLayout = rootView.findViewById(R.id.btnPrompt4)
    @JvmField val samplePromptIcon4: ImageView = rootView.findViewById(R.id.samplePromptIcon4)
    @JvmField val samplePrompt4: TextView = rootView.findViewById(R.id.samplePrompt4)
    @JvmField val samplePromptDes4: TextView = rootView.findViewById(R.id.samplePromptDes4)
    @JvmField val layoutEmptyView: TextView = rootView.findViewById(R.id.layoutEmptyView)
    @JvmField val rcvGroupChat: RecyclerView = rootView.findViewById(R.id.rcvGroupChat)
    @JvmField val layoutAds: FrameLayout = rootView.findViewById(R.id.layoutAds)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentChatMainBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_chat_main, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): FragmentChatMainBinding = FragmentChatMainBinding(view)
    }
}
