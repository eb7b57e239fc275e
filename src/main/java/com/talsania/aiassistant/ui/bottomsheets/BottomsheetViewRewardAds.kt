/*
 * Shows a sheet with a watch-ad button and buttons that close it. setupViews observes the purchase
 * LiveData and closes the sheet as soon as it reports true. btnGoToInApp and btsReward simply
 * dismiss. Remote config decides whether btnWatchAd is visible. Tapping it with a network
 * connection invokes LambdaDispatcher with kind 5.
 */
package com.talsania.aiassistant.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import unnamed.AcceptCallback
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BottomSheetViewRewardAdsBinding
import unnamed.LambdaDispatcher
import unnamed.RemoteAdConfig
import unnamed.hide
import unnamed.isNetworkAvailable
import unnamed.setOnClick
import unnamed.show
import unnamed.appPreferences
import unnamed.purchaseLiveData

class BottomsheetViewRewardAds :
    BaseDialogFragment<BaseViewModel, BottomSheetViewRewardAdsBinding>(BaseViewModel::class) {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder {
        return BottomSheetViewRewardAdsBinding.inflate(inflater)
    }

    override fun setupViews() {
        // The fragment itself is the lifecycle owner. If the LiveData already holds true, the
        // sheet closes as soon as observation starts.
        getDiComponent().appPreferences().purchaseLiveData().observe(this) {
            if (it) dismissAllowingStateLoss()
        }
        binding.btnGoToInApp.setOnClick {
            dismissAllowingStateLoss()
        }
        // The watch-ad button is only hidden, not disabled, so its click handler below is still
        // registered.
        if (RemoteAdConfig.isShowDialogSaleWhenBackChat()) {
            binding.btnWatchAd.show()
        } else {
            binding.btnWatchAd.hide()
        }
        binding.btnWatchAd.setOnClick {
            // Without a network connection the tap does nothing and gives no feedback.
            if (!requireActivity().isNetworkAvailable()) return@setOnClick
            // An interstitial, or the rewarded ad; the sheet closes once it ends (LambdaDispatcher 5).
            LambdaDispatcher(5, this, AcceptCallback(5)).invoke()
        }
        binding.btsReward.setOnClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Uses the same dialog animation style as the language sheet.
            window?.attributes?.windowAnimations = R.style.DialogChooseAsissistantAnimation
        }
    }
}
