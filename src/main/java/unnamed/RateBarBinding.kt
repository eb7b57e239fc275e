package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_custom_ratebar.xml: the rating popup with stars, an image, a message and two buttons. */
class RateBarBinding(private val rootView: View) : ViewBinding {
    @JvmField val layoutMain: FrameLayout = rootView.findViewById(R.id.layoutMain)
    @JvmField val layoutPopup: LinearLayout = rootView.findViewById(R.id.layoutPopup)
    @JvmField val imvRating: ImageView = rootView.findViewById(R.id.imvRating)
    @JvmField val rbRatingApp: RatingBar = rootView.findViewById(R.id.rbRatingApp)
    @JvmField val edtMessage: EditText = rootView.findViewById(R.id.edtMessage)
    @JvmField val btnCancel: TextView = rootView.findViewById(R.id.btnCancel)
    @JvmField val btnExit: TextView = rootView.findViewById(R.id.btnExit)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RateBarBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_custom_ratebar, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): RateBarBinding = RateBarBinding(view)
    }
}
