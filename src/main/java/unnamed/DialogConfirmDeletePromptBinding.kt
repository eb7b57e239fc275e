package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_confirm_delete_prompt.xml. */
class DialogConfirmDeletePromptBinding(
    private val rootView: LinearLayout,
    val tvTitle: TextView,
    val tvMessage: TextView,
    val btCancel: Button,
    val btOk: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogConfirmDeletePromptBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_confirm_delete_prompt, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogConfirmDeletePromptBinding = DialogConfirmDeletePromptBinding(
            view as LinearLayout,
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.tvMessage),
            view.findViewById(R.id.btCancel),
            view.findViewById(R.id.btOk),
        )
    }
}
