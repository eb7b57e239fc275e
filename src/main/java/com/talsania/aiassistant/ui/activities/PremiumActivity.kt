/*
 * Subscription purchase screen. loadData connects a BillingHelper for five subscription product
 * ids, observeViewModel asks it for product details, and purchaseSelectedPlan buys the plan in
 * plans that matches selectedProductId. A successful purchase runs purchasePremiumSuccess, which
 * records premium in giftDataStore and sets purchaseState to true. The purchaseState observer then
 * shows a congratulation toast and leaves after half a second. The back arrow, system back and
 * purchase exit all go through checkOpenMain, each passing the actual close as a lambda.
 */
package com.talsania.aiassistant.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityPremiumBinding
import unnamed.BaseViewModel
import unnamed.BillingHelper
import unnamed.MultiCallback
import unnamed.ProductInfo
import unnamed.putBoolean
import unnamed.setOnSingleClickListener
import unnamed.ActivityUtils

class PremiumActivity : BaseActivity<BaseViewModel, ActivityPremiumBinding>(BaseViewModel::class) {
    override fun inflateBinding(inflater: LayoutInflater): ActivityPremiumBinding {
        return ActivityPremiumBinding.inflate(inflater)
    }

    /**
     * Starts on the weekly id. purchaseSelectedPlan needs a ProductInfo with exactly this
     * productId in plans; otherwise the !! throws and the catch shows the generic error toast.
     */
    var selectedProductId: String? = "com.talsania.aianywhere.weekly"
    val plans = ArrayList<ProductInfo>()
    var isReturnBeforeActivity = false
    val tag = "PremiumActivity"

    /**
     * Built on first access, then shared by loadData, observeViewModel and purchaseSelectedPlan.
     */
    val billingHelper by lazy {
        BillingHelper(this@PremiumActivity)
    }

    override fun initView() {
        // Read from the launching intent; it is false when the extra is absent.
        isReturnBeforeActivity = intent.getBooleanExtra("is_return_before_activity", false)
        getDiComponent().giftDataStore.prefs.putBoolean("key_tracking_adjust_in_app", false)
    }

    override fun loadData() {
        val editor = getDiComponent().giftDataStore.prefs.edit()
        editor.putBoolean("key_is_tracking_purchase", false)
        editor.apply()
        // Resets purchaseState to false so the observer does not take a leftover true as a new
        // purchase and close the screen.
        viewModel.purchaseState.value = false
        val purchaseIdsSubscribe = listOf(
            "com.talsania.aianywhere.weeklysale",
            "com.talsania.aianywhere.weekly",
            "com.talsania.aianywhere.monthly",
            "com.talsania.aianywhere.yearly",
            "com.talsania.aianywhere.weeklyflashsale"
        )

        // The ids and an empty purchase listener are set before connect(), so the helper already
        // holds them once connected; the first id argument is null.
        billingHelper.updatePurchaseIds(null, purchaseIdsSubscribe)
        billingHelper.purchaseListener = { }
        billingHelper.connect()
    }

    override fun onBackPressed() {
        // Both branches end in checkOpenMain with the system back as its action; a subscribed
        // state is first cleared through clearSubscription.
        if (getDiComponent().giftDataStore.isSubscribed) {
            getDiComponent().giftDataStore.clearSubscription()
            checkOpenMain { super.onBackPressed() }
            return
        }
        checkOpenMain { super.onBackPressed() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.purchaseState.observe(this@PremiumActivity) {
            if (it) {
                // Runs in lifecycleScope, so the 500 ms wait is cancelled if the activity is
                // destroyed. The toast goes out first, then the screen closes through
                // checkOpenMain.
                lifecycleScope.launch {
                    ActivityUtils.showToastThrottled15s(
                        this@PremiumActivity,
                        getString(R.string.congrat_purchase_premium_sub)
                    )
                    delay(500)
                    checkOpenMain {
                        finish()
                    }
                }
            }
        }
        // Requests product details, passing this activity wrapped in a MultiCallback.
        billingHelper.gateSkuInfo(MultiCallback(this))
    }

    override fun setupClickListeners() {
        binding.btnBack.setOnSingleClickListener {
            checkOpenMain {
                finish()
            }
        }


        binding.btnTerms.setOnSingleClickListener {
            val link = getString(R.string.link_term)
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(browserIntent)
        }
        binding.btnPrivacy.setOnSingleClickListener {
            val link = getString(R.string.link_policy)
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(browserIntent)
        }
    }

    fun purchaseSelectedPlan() {
        try {
            val selectedPackage = selectedProductId
            val selectedPlan = plans.find { it.productId == selectedPackage }!!
            val offerToken = selectedPlan.planId
            // A purchase is launched only when the product id and its plan's offer token are both
            // non-empty and the user is not already premium; in every other case the
            // already-premium toast is shown.
            if (!selectedPackage.isNullOrEmpty() && !offerToken.isNullOrEmpty() &&
                !getDiComponent().giftDataStore.isPremium()
            ) {
                billingHelper.launchPurchase(this, selectedPackage, offerToken) {
                    purchasePremiumSuccess(selectedPackage)
                }
                return
            }
            ActivityUtils.showToastThrottled15s(
                this@PremiumActivity,
                getString(R.string.you_are_already_a_premium_member)
            )
        } catch (e: Exception) {
            Toast.makeText(
                this@PremiumActivity,
                getString(R.string.an_error_occurred_please_try_again_later),
                Toast.LENGTH_LONG
            ).show()

        }
    }

    /** The store reported the purchase of [productId]: purchaseState turns true and the screen leaves. */
    fun purchasePremiumSuccess(productId: String) {
        getDiComponent().giftDataStore.setPremium(true)
        getDiComponent().giftDataStore.addPurchase(productId)
        // Setting this value fires the purchaseState observer registered in observeViewModel, and
        // that observer closes the screen.
        viewModel.purchaseState.value = true
    }

    /** The system back press past this screen's own override (PremiumActivityAction 3). */
    private fun leaveBack() = super.onBackPressed()

    companion object {
        // Static entry that runs leaveBack on the given activity, which skips this class's
        // onBackPressed override and its checkOpenMain routing.
        @JvmStatic
        fun onBackPressedCallback(activity: PremiumActivity) = activity.leaveBack()
    }
}
