package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_loading.xml: a spinner over a dim background. */
class DialogLoadingBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogLoadingBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_loading, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogLoadingBinding = DialogLoadingBinding(view)
    }
}
