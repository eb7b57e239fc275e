/*
 * Base class for screen fragments that ties a view model and a view binding to the fragment
 * lifecycle. The view model is made lazily on first read, and the binding is inflated through the
 * subclass's inflateBinding. After the view exists, initData, setupViews and setupListeners run in
 * that order. The class also offers helpers for the sale dialog, the reward-ads sheet,
 * interstitials and a loading dialog; the two dialog helpers look up a fixed fragment tag so that
 * repeated calls do not stack copies.
 */
package com.talsania.aiassistant.base.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetViewRewardAds
import com.talsania.aiassistant.ui.dialogs.DialogLoading
import com.talsania.aiassistant.base.BaseActivity
import java.util.Timer
import kotlin.reflect.KClass
import unnamed.AppComponent2
import unnamed.BaseViewModel2
import unnamed.RemoteAdConfig
import unnamed.adsManager
import unnamed.isNetworkAvailable
import unnamed.showToast

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<viewModel : BaseViewModel2, viewBinding : ViewBinding>(viewModelClass: KClass<viewModel>) :FragmentGeneral() {

    /**
     * Scoped to this fragment's own viewModelStore, so it outlives view recreation but not the
     * fragment itself.
     */
    private val viewModelLazy = createViewModelLazy(viewModelClass, { viewModelStore })
    var _binding: viewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: viewBinding get() = _binding!!
    // Named apart on the JVM from getDiComponent() below, which returns the same object.
    @get:JvmName("diComponentValue")
    val diComponent by lazy {
        AppComponent2()
    }

    /**
     * Set on the first onViewCreated and reset only in onDestroy, so it stays true when the view
     * is rebuilt from the back stack.
     */
    var viewCreated = false

    fun getDiComponent(): AppComponent2 {
        return diComponent
    }

    fun getViewModel(): viewModel {
        return viewModelLazy.value as viewModel
    }

    fun appComponent(): AppComponent2 = diComponent
    @get:JvmName("viewModelValue")
    val viewModel: viewModel get() = getViewModel()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * Final, so subclasses hook in only through initData, setupViews and setupListeners, which run
     * in that fixed order.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init data before setup view
        initData()

        setupViews()

        setupListeners()

        if (!viewCreated) {
            viewCreated = true
        }

        // Bound to viewLifecycleOwner, so the subscription ends at onDestroyView.
        getViewModel().liveData.observe(viewLifecycleOwner, Observer {
        })
    }

    open fun initData() {}

    abstract fun setupViews()

    open fun setupListeners() {}

    /**
     * Every check returns early. The stored count is raised on each call that passes both time
     * checks, even if offline; a count read back as 3 against a configured limit of 2 passes.
     */
    fun showSaleDialogIfNeeded() {

        var elapsedTimeMillis = 0L
        val currentTime = System.currentTimeMillis()

        if (diComponent.sharedPreferenceUtils.isAppPurchased()) return

        elapsedTimeMillis = currentTime - diComponent.sharedPreferenceUtils.sharedPreferences.getLong("key_lasttime_close_dialog_sale", 0L)
        // With no stored close time the default 0 makes the elapsed time the full epoch time, so
        // this check passes.
        if (elapsedTimeMillis < RemoteAdConfig.getTimeingShowDialogSale()) return

        // A missing sale start also defaults to 0, giving a huge elapsed time, so the window check
        // on the next line returns.
        elapsedTimeMillis = currentTime - diComponent.sharedPreferenceUtils.sharedPreferences.getLong("startSaleAHour", 0L)

        // For example, 30 minutes gives a window of 30*60*1000 = 1,800,000 ms from the sale start.
        if (elapsedTimeMillis > RemoteAdConfig.getTimeSaleShowDialogMinute() * 60 * 1000) return

        diComponent.sharedPreferenceUtils.setSaleDialogCount(diComponent.sharedPreferenceUtils.getCountCanShowDialogSale() + 1)

        if (diComponent.sharedPreferenceUtils.getCountCanShowDialogSale() <= RemoteAdConfig.getCountCanShowDialogSale()) return

        if (!requireContext().isNetworkAvailable()) return

        // Runs 1000 ms later on the main looper. By then the fragment must still be attached, with
        // a BaseActivity (MainActivity) as its host, which shows the sale dialog.
        Handler(Looper.getMainLooper()).postDelayed({
            (requireActivity() as BaseActivity<*, *>).showSaleInAppPurchaseDialog()
        }, 1000)
    }

    /**
     * Premium users get a toast; others get the bottom sheet, at most one copy at a time, found by
     * its tag.
     */
    fun showRewardAdsDialog() {
        if (diComponent.sharedPreferenceUtils.isAppPurchased()) {
            showToast(
                requireContext(),
                getString(R.string.you_are_already_a_premium_member)
            )
        } else {
            val existingDialog = childFragmentManager.findFragmentByTag("BottomsheetViewRewardAds")
            if (existingDialog?.isAdded == true) {
                return
            }
            val dialog = BottomsheetViewRewardAds()
            dialog.show(childFragmentManager, "BottomsheetViewRewardAds")
        }
    }

    /**
     * The navigation runs from the callback given to showInterstitial, so when it runs is up to
     * the ads manager.
     */
    fun showAdThenNavigate(onNextScreen: () -> Unit) {
        diComponent.adsManager().showInterstitial(requireActivity(), RemoteAdConfig.getShowInterGoToChat()) {
            onNextScreen.invoke()
        }
    }

    fun launchAfterAd(onNextScreen: () -> Unit) = showAdThenNavigate(onNextScreen)

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): viewBinding

    private fun isDialogVisible(): Boolean {
        return childFragmentManager.findFragmentByTag("DialogLoading")?.isAdded == true
    }

    /**
     * showNow commits at once, so an immediate second call finds the tag and returns.
     */
    fun showLoadingDialog() {
        if (isDialogVisible()) return
        DialogLoading().showNow(childFragmentManager, "DialogLoading")
    }

    fun dismissLoadingDialog() {
        val dialog = childFragmentManager.findFragmentByTag("DialogLoading") as? DialogFragment
        dialog?.dismiss()
    }

    /**
     * Cancelled in onDestroy; a cancelled java.util.Timer rejects new tasks, so a fresh Timer must
     * be assigned before reuse.
     */
    var timer: Timer = Timer()
    /**
     * Uses the creating thread's looper, or the main looper if that thread has none.
     */
    val mainHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    final override fun onDestroy() {
        super.onDestroy()
        viewCreated = false
        timer.cancel()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
