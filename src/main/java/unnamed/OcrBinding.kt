package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of fragment_ocr.xml: the recognize action and the "recognition is running" notice. */
class OcrBinding(private val rootView: View) : ViewBinding {
    @JvmField val actionLayout: LinearLayout = rootView.findViewById(R.id.actionLayout)
    @JvmField val layoutNoti: LinearLayout = rootView.findViewById(R.id.layoutNoti)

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
