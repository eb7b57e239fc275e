package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_ads_onboarding.xml: the native ad container and the two next buttons */
class DialogAdsOnboardingBinding(
    private val rootView: FrameLayout,
    val adContainer: FrameLayout,
    val btnNext: TextView,
    val btnNext2: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogAdsOnboardingBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_ads_onboarding, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogAdsOnboardingBinding = DialogAdsOnboardingBinding(
            view as FrameLayout,
            view.findViewById(R.id.adContainer),
            view.findViewById(R.id.btnNext),
            view.findViewById(R.id.btnNext2),
        )
    }
}
