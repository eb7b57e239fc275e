package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_view_image.xml: one image with a close button. */
class ViewImageBinding(private val rootView: View) : ViewBinding {
    @JvmField val btnClose: ImageView = rootView.findViewById(R.id.btnClose)
    @JvmField val imvImage: ImageView = rootView.findViewById(R.id.imvImage)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ViewImageBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_view_image, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ViewImageBinding = ViewImageBinding(view)
    }
}
