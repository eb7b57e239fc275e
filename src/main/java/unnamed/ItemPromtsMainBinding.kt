package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.talsania.aiassistant.R

/** View binding of item_promts_main.xml. A prompt card: icon (or the add-prompt plus), name and description. */
class ItemPromtsMainBinding(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val cardViewRoot: MaterialCardView = rootView.findViewById(R.id.cardViewRoot)
    @JvmField val imvPromt: ImageView = rootView.findViewById(R.id.imvPromt)
    @JvmField val imvPlusPrompt: ImageView = rootView.findViewById(R.id.imvPlusPrompt)
    @JvmField val imvShadow: ImageView = rootView.findViewById(R.id.imvShadow)
    @JvmField val tvPromptName: TextView = rootView.findViewById(R.id.tvPromptName)
    @JvmField val tvPromptDescription: TextView = rootView.findViewById(R.id.tvPromptDescription)
    @JvmField val viewHide: View = rootView.findViewById(R.id.viewHide)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemPromtsMainBinding {
            val view = inflater.inflate(R.layout.item_promts_main, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ItemPromtsMainBinding = ItemPromtsMainBinding(view as ConstraintLayout)
    }
}
