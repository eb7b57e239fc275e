/*
 * Shows one onboarding page by reading a page number from the fragment arguments and loading the
 * matching drawable into the binding's image view with Glide.
 */
package com.talsania.aiassistant.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.bumptech.glide.Glide
import unnamed.BaseViewModel
import unnamed.OnboardingBinding

class FragmentOnboarding : BaseFragment<BaseViewModel, OnboardingBinding>(BaseViewModel::class) {

    var onboardPosition = 0

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): OnboardingBinding {
        return OnboardingBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The int is read under the key "omboardPosition", so pages must be built with that exact
        // key. A missing bundle gives 0, and 0 or any value outside 1 to 3 matches no branch and
        // leaves the image empty.
        onboardPosition = arguments?.getInt("omboardPosition") ?: 0
        when (onboardPosition) {
            1 -> Glide.with(requireContext()).load(R.drawable.imv_onboard_1).into(binding.imvOnboard)
            2 -> Glide.with(requireContext()).load(R.drawable.imv_onboard_2).into(binding.imvOnboard)
            3 -> Glide.with(requireContext()).load(R.drawable.imv_onboard_3).into(binding.imvOnboard)
        }
    }

}
