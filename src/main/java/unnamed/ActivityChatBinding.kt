package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.talsania.aiassistant.R

/**
 * View binding of activity_chat.xml: the chat screen's top bar (back, sale animation, ask counter),
 * ad slot, selected chat settings, message and typing-guide lists, attachment preview and input
 * row. The message box has the id edtChat and the scroll view svContainer.
 */
class ActivityChatBinding(private val rootView: RelativeLayout) : ViewBinding {
    @JvmField val layoutAds: FrameLayout = rootView.findViewById(R.id.layoutAds)
    @JvmField val btnBack: ImageView = rootView.findViewById(R.id.btnBack)
    @JvmField val tvNameGroup: TextView = rootView.findViewById(R.id.tvNameGroup)
    @JvmField val aniSaleDialog: ImageView = rootView.findViewById(R.id.aniSaleDialog)
    @JvmField val layoutCountAskAI: LinearLayout = rootView.findViewById(R.id.layoutCountAskAI)
    @JvmField val tvCountAskAI: TextView = rootView.findViewById(R.id.tvCountAskAI)
    @JvmField val lottieInfinity: ImageView = rootView.findViewById(R.id.lottieInfinity)
    @JvmField val layoutCustom: LinearLayout = rootView.findViewById(R.id.layoutCustom)
    @JvmField val rcvChatSettingSelected: RecyclerView = rootView.findViewById(R.id.rcvChatSettingSelected)
    @JvmField val btnChatSetting: ImageView = rootView.findViewById(R.id.btnChatSetting)
    @JvmField val scrollView: NestedScrollView = rootView.findViewById(R.id.svContainer)
    @JvmField val rcvChatMessage: RecyclerView = rootView.findViewById(R.id.rcvChatMessage)
    @JvmField val rcvTypingGuide: RecyclerView = rootView.findViewById(R.id.rcvTypingGuide)
    @JvmField val typingLayout: LinearLayout = rootView.findViewById(R.id.typingLayout)
    @JvmField val typingTextView: TextView = rootView.findViewById(R.id.typingTextView)
    @JvmField val layoutSelectFile: LinearLayout = rootView.findViewById(R.id.layoutSelectFile)
    @JvmField val btnAddImage: ImageView = rootView.findViewById(R.id.btnAddImage)
    @JvmField val btnAddPDF: ImageView = rootView.findViewById(R.id.btnAddPDF)
    @JvmField val cardViewEdt: LinearLayout = rootView.findViewById(R.id.cardViewEdt)
    @JvmField val layoutDataSpecial: ConstraintLayout = rootView.findViewById(R.id.layoutDataSpecial)
    @JvmField val cardViewImage: MaterialCardView = rootView.findViewById(R.id.cardViewImage)
    @JvmField val imvFileSend: ImageView = rootView.findViewById(R.id.imvFileSend)
    @JvmField val cardViewPDF: MaterialCardView = rootView.findViewById(R.id.cardViewPDF)
    @JvmField val progressBarIndeterminate: CircularProgressIndicator = rootView.findViewById(R.id.progressBarIndeterminate)
    @JvmField val btnRemoveFile: ImageView = rootView.findViewById(R.id.btnRemoveFile)
    @JvmField val btnDeleteAll: ImageView = rootView.findViewById(R.id.btnDeleteAll)
    @JvmField val edtMessage: EditText = rootView.findViewById(R.id.edtChat)
    @JvmField val btnVoice: ImageButton = rootView.findViewById(R.id.btnVoice)
    @JvmField val sendBtn: RelativeLayout = rootView.findViewById(R.id.sendBtn)

    /** Other names the chat handlers use for the message box and the scroll view. */
    @JvmField val messageInput: EditText = edtMessage
    @JvmField val chatScroll: NestedScrollView = scrollView

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityChatBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_chat, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ActivityChatBinding = ActivityChatBinding(view as RelativeLayout)
    }
}

/** The chat screen's handlers name its binding ChatBinding. */
typealias ChatBinding = ActivityChatBinding
