package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of activity_onboarding.xml: the three-page pager over a background, next buttons, the ad frame and the page's title and description */
class ActivityOnboardingBinding(
    private val rootView: RelativeLayout,
    val ivBackground: ImageView,
    val viewPager2: ViewPager,
    val btnNext: TextView,
    val btnNext2: TextView,
    val layoutAds: FrameLayout,
    val titleText: TextView,
    val descriptionText: TextView,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityOnboardingBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_onboarding, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ActivityOnboardingBinding = ActivityOnboardingBinding(
            view as RelativeLayout,
            view.findViewById(R.id.ivBackground),
            view.findViewById(R.id.viewPager2),
            view.findViewById(R.id.btnNext),
            view.findViewById(R.id.btnNext2),
            view.findViewById(R.id.layoutAds),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.descriptionText),
        )
    }
}
