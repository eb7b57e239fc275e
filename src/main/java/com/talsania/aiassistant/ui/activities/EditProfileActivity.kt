/*
 * Shows the signed-in user's profile for editing. initData parses the login JSON kept in shared
 * preferences into userInfo and copies the full name, username and email into the form.
 * observeViewModel subscribes to the repository's loading flag and profile-change result, and
 * setupListeners wires the buttons and swipe-to-refresh. userInfo is the state these steps share,
 * and it stays a default ResLoginBasic until initData replaces it.
 */
package com.talsania.aiassistant.ui.activities

import android.view.LayoutInflater
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.datas.models.ResLoginBasic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.AdEventListener
import unnamed.AdSize
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.ChatRepository
import unnamed.ConsentInfoCallback
import unnamed.EditProfileAction
import unnamed.EditProfileBinding
import unnamed.FrameAdsLoader
import unnamed.LambdaDispatcher
import unnamed.LiveDataObserver
import unnamed.ProfileUpdateCallback
import unnamed.RemoteAdConfig
import unnamed.adsLoader
import unnamed.setOnSafeClick

class EditProfileActivity : BaseActivity<ChatRepository, EditProfileBinding>(ChatRepository::class) {

    /**
     * Public and replaced as a whole in initData, so code that reads it before then gets a
     * default-constructed ResLoginBasic rather than the stored login.
     */
    var userInfo = ResLoginBasic()

    override fun inflateBinding(inflater: LayoutInflater): BindingHolder {
        // The layout is inflated without a parent; the cast throws ClassCastException if the
        // inflater returns any other binding type.
        return BindingInflater.inflateLayout(
            inflater, R.layout.activity_edit_profile, null, false, null
        ) as EditProfileBinding
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val binding = getBinding()
        val repo = getViewModel()
        // The loading flag and the profile-update results get separate observers. Both are bound
        // to this activity's lifecycle, so they stop delivering once it is destroyed.
        repo.isLoading.observe(this, LiveDataObserver(ProfileUpdateCallback(this, binding), 9))
        repo.changeUserResult.observe(this, LiveDataObserver(ProfileUpdateCallback(binding, this), 9))
    }

    override fun setupListeners() {
        val binding = getBinding()

        binding.btnBack.setOnSafeClick(EditProfileAction(this, 1))

        binding.btnChangePassword.setOnSafeClick(EditProfileAction(this, 2))

        binding.btnChangeFullname.setOnSafeClick(LambdaDispatcher(12, binding, this))
        binding.swipeRefresh.setOnRefreshListener(ConsentInfoCallback(11, this, binding))
    }

    override fun initView() {
        setBackPressedHandler(EditProfileAction(this, 0))
    }

    override fun initData() {
        userInfo = Gson().fromJson(
            getDiComponent().sharedPreferenceUtils.getLoginData(),
            TypeToken.get(ResLoginBasic::class.java)
        )
        val binding = getBinding()
        // Any exception while walking data.user_info or setting the views is printed and ignored,
        // so fields filled before the failure keep their text and the screen still opens.
        try {
            binding.edtFullName.setText(userInfo.data.user_info.full_name)
            binding.tvUsername.text = userInfo.data.user_info.username
            binding.edtEmail.setText(userInfo.data.user_info.email)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun loadAds() {
        FrameAdsLoader.loadAdsToFrameWithDefaults(
            getDiComponent().adsLoader, RemoteAdConfig.getAdsEditProfile(), this, getBinding().layoutAds,
            AdSize.SMALL, AdEventListener(18)
        )
    }
}
