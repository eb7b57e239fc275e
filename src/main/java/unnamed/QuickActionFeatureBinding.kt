package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_quick_action_feature.xml. */
class QuickActionFeatureBinding(
    private val rootView: ConstraintLayout,
    val btnAccept: RelativeLayout,
    val btnDismiss: MaterialCardView,
    val imageView11: ImageView,
    val imvClose: ImageView,
    val tvCountDown: TextView,
    val viewDialog: MaterialCardView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): QuickActionFeatureBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_quick_action_feature, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): QuickActionFeatureBinding = QuickActionFeatureBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.btnAccept),
            view.findViewById(R.id.btnDismiss),
            view.findViewById(R.id.imageView11),
            view.findViewById(R.id.imvClose),
            view.findViewById(R.id.tvCountDown),
            view.findViewById(R.id.viewDialog),
        )
    }
}
