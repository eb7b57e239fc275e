package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of activity_select_login.xml: login, next and privacy buttons over the ad frame */
class ActivitySelectLoginBinding(
    private val rootView: LinearLayout,
    val btnLogin: TextView,
    val btnNext: TextView,
    val btnPrivacy: TextView,
    val layoutAds: FrameLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivitySelectLoginBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_select_login, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ActivitySelectLoginBinding = ActivitySelectLoginBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnLogin),
            view.findViewById(R.id.btnNext),
            view.findViewById(R.id.btnPrivacy),
            view.findViewById(R.id.layoutAds),
        )
    }
}
