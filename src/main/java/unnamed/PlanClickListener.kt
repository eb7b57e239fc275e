package unnamed

import com.talsania.aiassistant.ui.activities.PremiumActivity

/**
 * A tap on one of the premium screen's plan rows ([index] 0 to 3: weekly with trial, weekly
 * without trial, monthly, yearly): the plan becomes the one btnBuy buys, its row alone is
 * selected, and the free-trial switch is on only for the weekly plan with trial.
 */
class PlanClickListener(
    val binding: ActivityPremiumBinding,
    val activity: PremiumActivity,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        activity.selectedProductId = PLAN_IDS[index]
        listOf(binding.pKWeekPlanTrial, binding.pKWeekPlanNoTrial, binding.pkMonthPlan, binding.pkYearly)
            .forEachIndexed { i, row -> row.isSelected = i == index }
        binding.trialSwitch.isChecked = index == 0
    }

    companion object {
        /** The product bought for each plan row, in the rows' order. */
        val PLAN_IDS = listOf(
            "com.talsania.aianywhere.weekly",
            "com.talsania.aianywhere.weeklysale",
            "com.talsania.aianywhere.monthly",
            "com.talsania.aianywhere.yearly",
        )
    }
}
