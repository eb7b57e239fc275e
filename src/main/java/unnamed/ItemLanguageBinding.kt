package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of item_select_language.xml: one language row: flag, name and check mark */
class ItemLanguageBinding(
    private val rootView: FrameLayout,
    val btnMain: FrameLayout,
    val ivFlag: ImageView,
    val icCheck: ImageView,
    val tvLanguage: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemLanguageBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.item_select_language, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemLanguageBinding = ItemLanguageBinding(
            view as FrameLayout,
            view.findViewById(R.id.btnMain),
            view.findViewById(R.id.ivFlag),
            view.findViewById(R.id.icCheck),
            view.findViewById(R.id.tvLanguage),
        )
    }
}
