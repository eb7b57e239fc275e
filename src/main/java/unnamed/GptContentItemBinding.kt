package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.talsania.aiassistant.R

/** View binding of gpt_content_item.xml. An assistant message: its text with copy, re-ask and report buttons. */
class GptContentItemBinding(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val txtContent: TextView = rootView.findViewById(R.id.txtContent)
    @JvmField val btnCopy: MaterialCardView = rootView.findViewById(R.id.btnCopy)
    @JvmField val btnReask: MaterialCardView = rootView.findViewById(R.id.btnReask)
    @JvmField val btnReport: MaterialCardView = rootView.findViewById(R.id.btnReport)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): GptContentItemBinding {
            val view = inflater.inflate(R.layout.gpt_content_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): GptContentItemBinding = GptContentItemBinding(view as ConstraintLayout)
    }
}
