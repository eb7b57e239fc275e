package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_connect_internet_fail.xml: the no-connection popup over a tappable background. */
class DialogConnectInternetFailBinding(private val rootView: View) : ViewBinding {
    @JvmField val layoutMain: FrameLayout = rootView.findViewById(R.id.layoutMain)
    @JvmField val layoutPopup: LinearLayout = rootView.findViewById(R.id.layoutPopup)
    @JvmField val btnClose: TextView = rootView.findViewById(R.id.btnClose)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogConnectInternetFailBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_connect_internet_fail, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogConnectInternetFailBinding = DialogConnectInternetFailBinding(view)
    }
}
