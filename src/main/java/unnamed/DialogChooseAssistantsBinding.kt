package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.talsania.aiassistant.R

/** View binding of dialog_choose_assistants.xml: the Gemini and GPT cards, their texts, the buttons and the ad slot */
class DialogChooseAssistantsBinding(
    private val rootView: FrameLayout,
    val btnBack: ImageView,
    val btnGemini: MaterialCardView,
    val btnGPT: MaterialCardView,
    val btnAccept: TextView,
    val layoutAds: FrameLayout,
    val tvGeminiTitle: TextView,
    val tvGeminiSubtitle: TextView,
    val tvGeminiCaption: TextView,
    val tvGptTitle: TextView,
    val tvGptSubtitle: TextView,
    val tvGptCaption: TextView,
    val cardGeminiInnerA: MaterialCardView,
    val cardGeminiInnerB: MaterialCardView,
    val cardGptInnerA: MaterialCardView,
    val cardGptInnerB: MaterialCardView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogChooseAssistantsBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_choose_assistants, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogChooseAssistantsBinding = DialogChooseAssistantsBinding(
            view as FrameLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.btnGemini),
            view.findViewById(R.id.btnGPT),
            view.findViewById(R.id.btnAccept),
            view.findViewById(R.id.layoutAds),
            view.findViewById(R.id.tvGeminiTitle),
            view.findViewById(R.id.tvGeminiSubtitle),
            view.findViewById(R.id.tvGeminiCaption),
            view.findViewById(R.id.tvGptTitle),
            view.findViewById(R.id.tvGptSubtitle),
            view.findViewById(R.id.tvGptCaption),
            view.findViewById(R.id.cardGeminiInnerA),
            view.findViewById(R.id.cardGeminiInnerB),
            view.findViewById(R.id.cardGptInnerA),
            view.findViewById(R.id.cardGptInnerB),
        )
    }
}
