package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of activity_authentication.xml: the sign-in host: the fragment container and the banner slot. */
class ActivityAuthenticationBinding(
    private val rootView: LinearLayout,
    @JvmField val navHost: FrameLayout,
    @JvmField val layoutAds: FrameLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityAuthenticationBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_authentication, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ActivityAuthenticationBinding = ActivityAuthenticationBinding(
            view as LinearLayout,
            view.findViewById(R.id.navHost),
            view.findViewById(R.id.layoutAds),
        )
    }
}
