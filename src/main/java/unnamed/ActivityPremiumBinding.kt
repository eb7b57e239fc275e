package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of activity_premium.xml: back, terms and privacy buttons, the plan rows with their prices, the buy button and the free-trial switch */
class ActivityPremiumBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val btnTerms: TextView,
    val btnPrivacy: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    val trialSwitch: Switch = rootView.findViewById(R.id.trialSwitch)
    val btnBuy: LinearLayout = rootView.findViewById(R.id.btnBuy)
    val pKWeekPlanTrial: LinearLayout = rootView.findViewById(R.id.pKWeekPlanTrial)
    val pKWeekPlanNoTrial: LinearLayout = rootView.findViewById(R.id.pKWeekPlanNoTrial)
    val pkMonthPlan: LinearLayout = rootView.findViewById(R.id.pkMonthPlan)
    val pkYearly: LinearLayout = rootView.findViewById(R.id.pkYearly)
    val priceWeekPlanTrial: TextView = rootView.findViewById(R.id.priceWeekPlanTrial)
    val tvAfterTrial: TextView = rootView.findViewById(R.id.tvAfterTrial)
    val priceWeeklySale: TextView = rootView.findViewById(R.id.priceWeeklySale)
    val priceMonthly: TextView = rootView.findViewById(R.id.priceMonthly)
    val priceYearly: TextView = rootView.findViewById(R.id.priceYearly)
    val switchFreeTriall: LinearLayout = rootView.findViewById(R.id.switchFreeTriall)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityPremiumBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.activity_premium, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ActivityPremiumBinding = ActivityPremiumBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.btnTerms),
            view.findViewById(R.id.btnPrivacy),
        )
    }
}
