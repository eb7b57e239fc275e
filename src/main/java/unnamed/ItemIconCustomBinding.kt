package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of item_icon_custom.xml. An icon in the custom prompt icon grid. */
class ItemIconCustomBinding(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val layoutBackground: ConstraintLayout = rootView.findViewById(R.id.layoutBackground)
    @JvmField val imgIcon: ImageView = rootView.findViewById(R.id.imgIcon)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemIconCustomBinding {
            val view = inflater.inflate(R.layout.item_icon_custom, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ItemIconCustomBinding = ItemIconCustomBinding(view as ConstraintLayout)
    }
}
