package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.talsania.aiassistant.R

/** View binding of user_content_item.xml. A user message: its text, an attached image or document, and a copy button. */
class UserContentItemBinding(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val txtContent: TextView = rootView.findViewById(R.id.txtContent)
    @JvmField val layoutDataSpecial: ConstraintLayout = rootView.findViewById(R.id.layoutDataSpecial)
    @JvmField val materialCardView: MaterialCardView = rootView.findViewById(R.id.materialCardView)
    @JvmField val imvFileSend: ImageView = rootView.findViewById(R.id.imvFileSend)
    @JvmField val cardViewPDF: MaterialCardView = rootView.findViewById(R.id.cardViewPDF)
    @JvmField val imvType: ImageView = rootView.findViewById(R.id.imvType)
    @JvmField val layoutExtension: HorizontalScrollView = rootView.findViewById(R.id.layoutExtension)
    @JvmField val btnCopy: MaterialCardView = rootView.findViewById(R.id.btnCopy)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): UserContentItemBinding {
            val view = inflater.inflate(R.layout.user_content_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): UserContentItemBinding = UserContentItemBinding(view as ConstraintLayout)
    }
}
