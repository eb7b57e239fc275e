package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.services.floatings.result.TextBoundingBoxView
import com.talsania.aiassistant.ui.services.wigets.WordBreakTextView

/** View binding of fragment_ocr.xml: the recognize action, the "recognition is running" notice, the
 * Enhance and prompts buttons, the text boxes over the image, the recognized text (plain and word by word) and
 * the view placed beside the selected line. */
class OcrBinding(private val rootView: View) : ViewBinding {
    @JvmField val actionLayout: LinearLayout = rootView.findViewById(R.id.actionLayout)
    @JvmField val layoutNoti: LinearLayout = rootView.findViewById(R.id.layoutNoti)
    @JvmField val rootLayout: RelativeLayout = rootView.findViewById(R.id.rootLayout)
    @JvmField val boundingBoxView: TextBoundingBoxView = rootView.findViewById(R.id.boundingBoxView)
    @JvmField val btnEnhance: Button = rootView.findViewById(R.id.btnEnhance)
    @JvmField val btnPrompts: Button = rootView.findViewById(R.id.btnPrompts)
    @JvmField val tvOcrText: TextView = rootView.findViewById(R.id.tvOcrText)
    @JvmField val tvWordBreakOcrText: WordBreakTextView = rootView.findViewById(R.id.tvWordBreakOcrText)
    @JvmField val anchorView: View = rootView.findViewById(R.id.anchorView)
    @JvmField val groupRecognitionViews: androidx.constraintlayout.widget.Group = rootView.findViewById(R.id.groupRecognitionViews)
    @JvmField val groupTranslationViews: androidx.constraintlayout.widget.Group = rootView.findViewById(R.id.groupTranslationViews)
    @JvmField val typingLayout: LinearLayout = rootView.findViewById(R.id.typingLayout)
    @JvmField val inputContainer: LinearLayout = rootView.findViewById(R.id.inputContainer)
    @JvmField val layoutInput: InputLayoutBinding = InputLayoutBinding(rootView.findViewById(R.id.layoutInput))

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): OcrBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_ocr, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): OcrBinding = OcrBinding(view)
    }
}
