package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of bottom_sheet_view_reward_ads.xml: premium or watch-an-ad choice over a tappable background. */
class BottomSheetViewRewardAdsBinding(private val rootView: View) : ViewBinding {
    @JvmField val btsReward: View = rootView.findViewById(R.id.btsReward)
    @JvmField val btnGoToInApp: android.widget.LinearLayout = rootView.findViewById(R.id.btnGoToInApp)
    @JvmField val btnWatchAd: android.widget.LinearLayout = rootView.findViewById(R.id.btnWatchAd)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): BottomSheetViewRewardAdsBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.bottom_sheet_view_reward_ads, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): BottomSheetViewRewardAdsBinding = BottomSheetViewRewardAdsBinding(view)
    }
}
