package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.talsania.aiassistant.R

/** View binding of item_cate_promts.xml. A category chip in the prompt screens: card, icon and name. */
class ItemCatePromtsBinding(private val rootView: MaterialCardView) : ViewBinding {
    @JvmField val cardView: MaterialCardView = rootView
    @JvmField val layoutBackground: LinearLayout = rootView.findViewById(R.id.layoutBackground)
    @JvmField val iconView: ImageView = rootView.findViewById(R.id.iconView)
    @JvmField val nameView: TextView = rootView.findViewById(R.id.nameView)

    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemCatePromtsBinding {
            val view = inflater.inflate(R.layout.item_cate_promts, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ItemCatePromtsBinding = ItemCatePromtsBinding(view as MaterialCardView)
    }
}
