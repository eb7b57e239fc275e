package unnamed

import android.widget.CompoundButton
import com.talsania.aiassistant.ui.activities.PremiumActivity

/**
 * The premium screen's free-trial switch: on selects the weekly plan with trial; off, while that
 * plan is selected, selects the weekly plan without trial. Off set by choosing another plan
 * leaves that plan selected.
 */
class SwitchListener(
    val binding: ActivityPremiumBinding,
    val activity: PremiumActivity,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when {
            isChecked -> PlanClickListener(binding, activity, 0).invoke()
            binding.pKWeekPlanTrial.isSelected -> PlanClickListener(binding, activity, 1).invoke()
        }
    }
}
