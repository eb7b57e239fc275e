package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of fragment_onboarding.xml: one onboarding page image */
class OnboardingBinding(
    private val rootView: LinearLayout,
    val imvOnboard: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): OnboardingBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.fragment_onboarding, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): OnboardingBinding = OnboardingBinding(
            view as LinearLayout,
            view.findViewById(R.id.imvOnboard),
        )
    }
}
