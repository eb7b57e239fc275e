/*
 * Runs a discounted subscription offer: it logs show and hide events, keeps a flag shared by all
 * instances while it is open, and sets up a BillingHelper2 for the sale products. setupViews
 * strikes through the original price, shows the loading animation, registers the subscription IDs,
 * connects billing and starts collecting purchase updates through a PurchaseUpdateListener.
 * purchaseSelectedPlan pairs selectedPlan with the plans list to find the plan ID and starts the
 * purchase, unless stored preferences say the user is already premium. countDownTimer is cancelled
 * both when the view is destroyed and when the dialog is dismissed.
 */
package com.talsania.aiassistant.ui.dialogs

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.mursaat.extendedtextview.AnimatedGradientTextView
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.BaseViewModel
import unnamed.BillingHelper2
import unnamed.BindingHolder
import unnamed.CollectionUtils
import unnamed.CoroutineLauncher
import unnamed.CountdownTimerAdapter
import unnamed.DispatchRunnable3
import unnamed.ProductInfo
import unnamed.ProductsCallback
import unnamed.PurchaseUpdateListener
import unnamed.SaleInAppPurchaseBinding
import unnamed.TaggedHolder
import unnamed.TaskSuspendLambda
import unnamed.ViewLookup
import unnamed.ViewUtils2

class DialogSaleInAppPurchase : BaseDialogFragment<BaseViewModel, SaleInAppPurchaseBinding>(BaseViewModel::class) {

    var selectedPlan: ProductInfo? = null
    var countDownTimer: CountdownTimerAdapter? = null
    /**
     * The helper is created on first use, which happens in setupViews, so the fragment must be
     * attached to an activity by then. It is given the fragment's lifecycleScope.
     */
    private val viewModel by lazy { BillingHelper2(requireActivity(), lifecycleScope) }

    fun purchaseSelectedPlan() {
        try {
            val productIdSelected = selectedPlan?.productId
            // find compares against a possibly null productId, and !! throws when no plan matches.
            // For example, with selectedPlan null and no plan whose productId is null, the
            // NullPointerException lands in the catch below and the error toast shows.
            val planId = plans.find { it.productId == productIdSelected }!!.planId
            if (!productIdSelected.isNullOrEmpty() && !planId.isNullOrEmpty()) {
                // Premium status is read from stored preferences at tap time, so a premium user
                // gets the throttled toast instead of a second purchase flow.
                if (!diComponent.preferences().isPremium()) {
                    viewModel.launchPurchase(
                        requireActivity(),
                        productIdSelected,
                        planId,
                        TaggedHolder(4, this, productIdSelected)
                    )
                } else {
                    ActivityUtils.showToastThrottled15s(
                        requireContext(), getString(R.string.you_are_already_a_premium_member)
                    )
                }
            } else {
                ActivityUtils.showToastThrottled15s(
                    requireContext(), getString(R.string.you_are_already_a_premium_member)
                )
            }
        } catch (e: Exception) {
            // Any Exception in the block ends here as a long toast, including the !! above or
            // requireActivity failing. This toast itself calls requireContext, so it too needs an
            // attached fragment.
            Toast.makeText(
                requireContext(), getString(R.string.an_error_occurred_please_try_again_later), Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): BindingHolder {
        Analytics.logEvent("adr_show_dialog_sale")
        // isShowing is set when the view is built, not when the dialog appears, and it is cleared
        // in onDismiss. Because it lives in the companion object, all instances share one value.
        isShowing = true
        val view = inflater.inflate(R.layout.dialog_sale_in_app_purchase, null, false)
        // missingId already holds each view's ID as it is looked up, so a null result that leaves
        // the block names the right view in the exception. Many views are checked for presence
        // only, and the root is passed twice, as both the first and the last constructor argument.
        var missingId = R.id.btnBuy
        // Looks up the required views; the first one missing is reported below
        run lookup@{
            val btnBuy = ViewLookup.findChildViewById(R.id.btnBuy, view) as RelativeLayout? ?: return@lookup
            missingId = R.id.btnDismiss
            val btnDismiss = ViewLookup.findChildViewById(R.id.btnDismiss, view) as MaterialCardView? ?: return@lookup
            missingId = R.id.btnSignUp
            ViewLookup.findChildViewById(R.id.btnSignUp, view) as AnimatedGradientTextView? ?: return@lookup
            missingId = R.id.imageView10
            ViewLookup.findChildViewById(R.id.imageView10, view) as ImageView? ?: return@lookup
            missingId = R.id.imageView11
            ViewLookup.findChildViewById(R.id.imageView11, view) as ImageView? ?: return@lookup
            missingId = R.id.layoutRecoment
            ViewLookup.findChildViewById(R.id.layoutRecoment, view) as LinearLayout? ?: return@lookup
            missingId = R.id.layoutTextPrice
            val layoutTextPrice = ViewLookup.findChildViewById(R.id.layoutTextPrice, view) as LinearLayout?
                ?: return@lookup
            missingId = R.id.linearLayout
            ViewLookup.findChildViewById(R.id.linearLayout, view) as LinearLayout? ?: return@lookup
            missingId = R.id.linearLayout8
            ViewLookup.findChildViewById(R.id.linearLayout8, view) as LinearLayout? ?: return@lookup
            missingId = R.id.loading
            val loading = ViewLookup.findChildViewById(R.id.loading, view) as LottieAnimationView? ?: return@lookup
            missingId = R.id.nameWeekPlanNoTrial
            ViewLookup.findChildViewById(R.id.nameWeekPlanNoTrial, view) as TextView? ?: return@lookup
            missingId = R.id.nameWeekPlanTrial
            ViewLookup.findChildViewById(R.id.nameWeekPlanTrial, view) as TextView? ?: return@lookup
            missingId = R.id.pKWeekPlanNoTrial
            val pKWeekPlanNoTrial = ViewLookup.findChildViewById(R.id.pKWeekPlanNoTrial, view) as LinearLayout?
                ?: return@lookup
            missingId = R.id.pKWeekPlanTrial
            ViewLookup.findChildViewById(R.id.pKWeekPlanTrial, view) as LinearLayout? ?: return@lookup
            missingId = R.id.pkWeeklyPlan
            ViewLookup.findChildViewById(R.id.pkWeeklyPlan, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.priceWeekPlanTrial
            ViewLookup.findChildViewById(R.id.priceWeekPlanTrial, view) as TextView? ?: return@lookup
            missingId = R.id.tvBottom
            ViewLookup.findChildViewById(R.id.tvBottom, view) as TextView? ?: return@lookup
            missingId = R.id.tvRootPrice
            val tvRootPrice = ViewLookup.findChildViewById(R.id.tvRootPrice, view) as TextView? ?: return@lookup
            missingId = R.id.tvThanks
            val tvThanks = ViewLookup.findChildViewById(R.id.tvThanks, view) as TextView? ?: return@lookup
            missingId = R.id.tvTimeCount
            val tvTimeCount = ViewLookup.findChildViewById(R.id.tvTimeCount, view) as TextView? ?: return@lookup
            missingId = R.id.txtNowPrice
            val txtNowPrice = ViewLookup.findChildViewById(R.id.txtNowPrice, view) as TextView? ?: return@lookup
            missingId = R.id.viewDialog
            val viewDialog = ViewLookup.findChildViewById(R.id.viewDialog, view) as MaterialCardView?
                ?: return@lookup
            val viewRoot = view as ConstraintLayout
            return SaleInAppPurchaseBinding(
                viewRoot, btnBuy, btnDismiss, layoutTextPrice, loading, pKWeekPlanNoTrial,
                tvRootPrice, tvThanks, tvTimeCount, txtNowPrice, viewDialog, viewRoot
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews() {
        // Posts the DispatchRunnable3 to the main looper to run 1500 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(this, 29), 1500L)
        binding.apply {
            // OR-ing in STRIKE_THRU_TEXT_FLAG adds the strike-through to the original price and
            // keeps the paint flags already set.
            tvRootPrice.paintFlags = binding.tvRootPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            ViewUtils2.show(loading)
            ViewUtils2.hide(layoutTextPrice)
            // The root and the card get empty handlers, so tapping outside the card does not close
            // this dialog. It closes only through btnDismiss or tvThanks, and both call
            // ActivityUtils.navigateUpMain with this fragment.
            ViewUtils2.setOnClick(viewRoot) {

            }
            ViewUtils2.setOnClick(btnDismiss) {
                ActivityUtils.navigateUpMain(this@DialogSaleInAppPurchase)
            }
            ViewUtils2.setOnClick(tvThanks) {
                ActivityUtils.navigateUpMain(this@DialogSaleInAppPurchase)
            }

            ViewUtils2.setOnClick(viewDialog) {

            }
            val subsItemIds = listOf(
                "com.talsania.aianywhere.weeklysale",
                "com.talsania.aianywhere.weekly",
                "com.talsania.aianywhere.monthly",
                "com.talsania.aianywhere.yearly",
                "com.talsania.aianywhere.weeklyflashsale"
            )

            // The in-app and consumable lists are given an empty list, so of the three ID lists
            // only subscriptionIds gains entries: the five IDs above.
            val noIds = emptyList<String>()
            CollectionUtils.addAll(viewModel.inAppIds, noIds)
            CollectionUtils.addAll(viewModel.consumableIds, noIds)
            CollectionUtils.addAll(viewModel.subscriptionIds, subsItemIds)
            // The products callback and all three ID lists are assigned before connect() is
            // called.
            viewModel.productsCallback = ProductsCallback(17)
            viewModel.connect()
            val purchaseListener = PurchaseUpdateListener(this@DialogSaleInAppPurchase, 15)
            // Purchase updates are handled in a coroutine launched on the helper's scope. It
            // passes a PurchaseUpdateListener built on this fragment to a TaskSuspendLambda
            // together with the helper.
            CoroutineLauncher.launch(viewModel.scope, null, TaskSuspendLambda(viewModel, purchaseListener, null, 1), 3)
        }
    }


    /**
     * purchaseSelectedPlan looks up the plan ID here by product ID, so a matching entry must be
     * present before a purchase can start. With an empty list, every purchase attempt ends in the
     * error toast.
     */
    val plans = ArrayList<ProductInfo>()

    override fun onDestroyView() {
        // The timer is cancelled and cleared both here and in onDismiss. Whichever of the two runs
        // second finds null and does nothing.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Analytics.logEvent("adr_hide_dialog_sale")
        isShowing = false
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss(dialog)
    }

    companion object {
        var isShowing = false
    }
}
