/*
 * Shows the app settings panel. It observes premium and language status from the shared app view
 * model, fills in the current language name, the version label and the sign-in state, and loads a
 * banner ad into layoutAds. setupViews does the observing and labelling, then calls initData for
 * the ad and wires the back button to dismiss. onCreateDialog sets a custom window animation
 * before the dialog is shown.
 */
package com.talsania.aiassistant.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import unnamed.ActivityUtils
import unnamed.AdType
import unnamed.BannerLoadCallback
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.DialogStateObserver
import unnamed.FrameAdsLoader
import unnamed.LanguageEnum
import unnamed.LiveDataObserver
import unnamed.SettingAppBinding
import unnamed.ViewUtils2
import unnamed.appViewModel
import unnamed.adsLoader
import unnamed.languageCode
import unnamed.accessToken

class DialogSettingApp : BaseDialogFragment<BaseViewModel, SettingAppBinding>(BaseViewModel::class) {

    var selectedIndex = 0
    var isChanged = false

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): BindingHolder {
        return BindingInflater.inflateInternal(inflater, R.layout.dialog_setting_app, null, false, null) as SettingAppBinding
    }

    override fun setupViews() {
        val premium = diComponent.appViewModel().premiumStatus
        val premiumObserver = DialogStateObserver(this, 1)
        // Observing with this fragment as owner ties both observers to its lifecycle, so LiveData
        // stops delivering to them once the fragment is destroyed.
        premium.observe(this@DialogSettingApp, LiveDataObserver(premiumObserver, 8))

        val languageStatus = diComponent.appViewModel().languageStatus
        val languageObserver = DialogStateObserver(this, 0)
        languageStatus.observe(this@DialogSettingApp, LiveDataObserver(languageObserver, 8))



        binding.apply {
            // findByCode can return null for a code it does not know; the label then keeps the
            // text from the layout.
            val language = LanguageEnum.findByCode(diComponent.preferences().languageCode)
            language?.let {
                settingLanguageName.setText(getString(it.languageName))
            }

            val authText = authText
            // The local btnLogin is layoutLogin, a different view from binding.btnLogin below.
            val btnLogin = layoutLogin
            versionText.text = "0.2.1"
            // Signed in means both userId and accessToken are non-empty. A stored userId with an
            // empty token counts as signed out, so layoutLogin is hidden and the label shows
            // sign_in.
            if (diComponent.preferences().userId.isNotEmpty() && diComponent.preferences().accessToken.isNotEmpty()) {
                ActivityUtils.show(btnLogin)
                authText.text = getString(R.string.sign_out)
            } else {
                ActivityUtils.hide(btnLogin)
                authText.text = getString(R.string.sign_in)
            }
        }

        ViewUtils2.setOnClick(binding.btnLogin) {

        }



        initData()
        ViewUtils2.setOnClick(binding.btnBack) {
            dismiss()
        }

        ViewUtils2.setOnClick(binding.btnLanguage) {


        }

        ViewUtils2.setOnClick(binding.btnPremium) {

        }

        ViewUtils2.setOnClick(binding.btnShareApp) {

        }

        ViewUtils2.setOnClick(binding.btnPrivacy) {

        }

        ViewUtils2.setOnClick(binding.btnTerm) {

        }

        ViewUtils2.setOnClick(binding.btnRate) {

        }


        ViewUtils2.setOnClick(binding.btnVersion) {

        }

    }

    /**
     * Loads the "banner" placement into binding.layoutAds. This needs the binding already built
     * and, through requireActivity, an attached activity.
     */
    override fun initData() {
        val adsLoader = diComponent.adsLoader()
        val activity = requireActivity()
        FrameAdsLoader.loadAdsToFrameWithDefaults(
            adsLoader,
            "banner",
            activity,
            binding.layoutAds,
            AdType.BANNER,
            BannerLoadCallback(17)
        )

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog has no window, the ?.run blocks are skipped and it keeps its default
        // animation.
        dialog.window?.run {
            attributes?.run {
                windowAnimations = R.style.DialogSettingAnimation

            }
        }
        return dialog
    }
}
