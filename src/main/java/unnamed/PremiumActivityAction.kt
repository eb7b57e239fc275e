/*
 * Runs one premium-screen action, picked by the id given at construction, and returns the value of
 * the chosen branch. Ids 2, 7 and 9 start MainActivity through startActivityClearTaskWithExtras, 5
 * and 6 open links from the remote config, 1 starts a purchase, 0 creates a billing helper, and 8
 * or any unknown id finishes the activity. Id 4 passes a new instance of this class with id 7 or 8
 * to runWhenReady, so one action can schedule another.
 */
package unnamed

import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity

internal class PremiumActivityAction(private val activity: PremiumActivity, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return activity.run {
            id.let { q ->
                when (q) {
                    8 -> {
                        finish()
                    }

                    7 -> {
                        ActivityUtils.startActivityClearTaskWithExtras(this, MainActivity::class.java, IntentSetup(10))
                    }

                    9 -> {
                        ActivityUtils.startActivityClearTaskWithExtras(this, MainActivity::class.java, IntentSetup(10))
                    }

                    6 -> {
                        FileUtils.openUrl(this, RemoteAdConfig.getLinkUrl())
                    }

                    5 -> {
                        FileUtils.openUrl(this, RemoteAdConfig.getTerm_or_condition())
                    }

                    4 -> {
                        // On a first install the stored user info is cleared and the follow-up
                        // action is id 7, which goes to MainActivity; otherwise id 8 just closes
                        // this screen.
                        if (getDiComponent().preferenceStore().isFirstInstall()
                        ) {
                            getDiComponent().preferenceStore().clearUserInfo()
                            runWhenReady(PremiumActivityAction(this, 7))
                        } else {
                            runWhenReady(PremiumActivityAction(this, 8))
                        }
                    }

                    3 -> {
                        PremiumActivity.onBackPressedCallback(this)
                    }

                    2 -> {
                        ActivityUtils.startActivityClearTaskWithExtras(this, MainActivity::class.java, IntentSetup(10))
                    }

                    1 -> {
                        // For a non-premium user, an analytics event named after the selected plan
                        // is logged before the purchase starts, if the plan is one of the four
                        // known product ids; an unknown id logs nothing. A premium user only sees
                        // a toast.
                        if (!getDiComponent().preferenceStore().isPremium() ) {
                            when (selectedProductId) {
                                "com.talsania.aianywhere.weekly" -> Analytics.logEvent("open_popup_purchase_weekly")
                                "com.talsania.aianywhere.weeklysale" -> Analytics.logEvent("open_popup_purchase_weekly_sale")
                                "com.talsania.aianywhere.monthly" -> Analytics.logEvent("open_popup_purchase_monthly")
                                "com.talsania.aianywhere.yearly" -> Analytics.logEvent("open_popup_purchase_yearly")
                            }
                            purchaseSelectedPlan()
                        } else {
                            ActivityUtils.showToast(
                                this, getString(R.string.you_are_already_a_premium_member)
                            )
                        }
                    }

                    0 -> BillingHelper2(this)
                    else -> finish()
                }
            }
        }
    }

}
