package com.talsania.aiassistant.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.dialogs.DialogChooseAssistants
import com.talsania.aiassistant.ui.dialogs.DialogLogoutAccount
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import unnamed.ActivitySettingAppBinding
import unnamed.AdType
import unnamed.AuthInterceptor
import unnamed.IndexedInitializer
import unnamed.AdEventListener
import unnamed.FrameAdsLoader
import unnamed.BaseViewModel
import unnamed.LanguageEnum
import unnamed.RemoteAdConfig
import unnamed.SettingAppClickHandler
import unnamed.frameAdsLoader
import unnamed.StringPrefLiveData
import unnamed.setOnSingleClickListener

class SettingAppActivity :
    BaseActivity<BaseViewModel, ActivitySettingAppBinding>(BaseViewModel::class) {
    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingAppBinding {
        return ActivitySettingAppBinding.inflate(inflater)
    }

    var isLoggedIn: Boolean = false
    var requestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate to set the enter animation. finish() plays the reverse pair.
        overridePendingTransition(
            R.anim.slide_in_left, R.anim.slide_out_right
        )
    }

    override fun finish() {
        // The exit animation must be set after super.finish() to apply to this transition.
        super.finish()
        overridePendingTransition(
            R.anim.slide_in_right, R.anim.slide_out_left
        )
    }

    override fun initView() {
        binding.apply {
            val language = getDiComponent().giftDataStore.getLanguage
            val languageUsing = LanguageEnum.findByCode(language)
            // If the stored code matches no LanguageEnum, tvLanguage keeps its layout text.
            languageUsing?.let {
                tvLanguage.text = getString(it.languageName)
            }
            tvAppVersion.text = "0.2.1"
        }
    }

    override fun loadData() {
        binding.apply {
            // A null or empty purchase id shows the free plan.
            if (getDiComponent().giftDataStore.prefs.getString("key_package_name_purchase", "")
                    .isNullOrEmpty()
            ) {
                tvPlan.text = getString(R.string.free_plan)
            } else {
                // Only four product ids map to labels. Any other id, including "weeklyflashsale",
                // also shows the free-plan label.
                when (getDiComponent().giftDataStore.prefs.getString("key_package_name_purchase", "") ?: "") {
                    "com.talsania.aianywhere.weeklysale" -> {
                        tvPlan.text = getString(R.string.weeklysale)
                    }

                    "com.talsania.aianywhere.weekly" -> {
                        tvPlan.text = getString(R.string.weekly)
                    }

                    "com.talsania.aianywhere.monthly" -> {
                        tvPlan.text = getString(R.string.monthly)
                    }

                    "com.talsania.aianywhere.yearly" -> {
                        tvPlan.text = getString(R.string.yearly)
                    }

                    else -> {
                        tvPlan.text = getString(R.string.free_plan)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Two observers drive the same views: this one and the pref observer below. Whichever
        // emits last sets visibility. isLoggedIn comes only from appState.user.
        getDiComponent().appState.user.observe(this@SettingAppActivity) { userDTO ->
            isLoggedIn = userDTO != null
            if (userDTO != null) {
                binding.apply {
                    tvLogin.visibility = View.GONE
                    tvChangeAvatar.visibility = View.VISIBLE
                    tvEmail.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    tvEmail.visibility = View.GONE
                    tvLogin.visibility = View.VISIBLE
                    tvChangeAvatar.visibility = View.GONE
                }
            }
        }
        val dataStore = getDiComponent().giftDataStore
        // Only this observer sets the email text and the login or logout icon, both from the
        // "data_user_login_key" pref.
        StringPrefLiveData(dataStore.prefs, "data_user_login_key")
            .observe(this@SettingAppActivity) { userId ->
                if (!userId.isNullOrEmpty()) {
                    binding.apply {
                        tvEmail.visibility = View.VISIBLE
                        tvLogin.visibility = View.GONE
                        tvEmail.text = userId
                        tvChangeAvatar.visibility = View.VISIBLE
                        ivLogin.setImageResource(R.drawable.ic_logout)
                    }
                } else {
                    binding.apply {
                        tvEmail.visibility = View.GONE
                        tvLogin.visibility = View.VISIBLE
                        tvChangeAvatar.visibility = View.GONE
                        ivLogin.setImageResource(R.drawable.ic_login)
                    }
                }
            }
    }

    override fun loadAds() {
        val loader = getDiComponent().frameAdsLoader
        FrameAdsLoader.loadAdsToFrameWithDefaults(
            loader,
            RemoteAdConfig.getRemotePlaceBannerSetting(),
            this@SettingAppActivity,
            binding.layoutAds,
            AdType.FIX,
            AdEventListener(24)
        )
    }

    override fun onBackPressed() {
        checkOpenMain {
            super.onBackPressed()
        }
    }

    override fun setupClickListeners() {
        binding.apply {
            btnBack.setOnSingleClickListener {
                checkOpenMain {
                    finish()
                }
            }


            btnLogin.setOnSingleClickListener {
                // When logged out, AuthenticationActivity opens only if remoteAllowOpenLoginGoogle is true.
                // Otherwise the tap does nothing.
                if (!isLoggedIn) {
                    if (RemoteAdConfig.getRemoteAllowOpenLoginGoogle()) {
                        changeActivity(this@SettingAppActivity, AuthenticationActivity::class.java)
                    }
                } else {
                    // Sign-out, once confirmed in DialogLogoutAccount, clears Firebase auth, the
                    // access token and the locally stored user info.
                    val dialog = DialogLogoutAccount({
                        Firebase.auth.signOut()
                        AuthInterceptor.setToken("")
                        getDiComponent().giftDataStore.clearUserInfo()
                    }, IndexedInitializer(4))
                    dialog.show(supportFragmentManager, dialog.tag)
                }
            }
            btnChangeAvatar.setOnSingleClickListener {
                showLoadingDialog()
            }

            // Language and rate take the app's own handlers (SettingAppClickHandler): LanguageActivity
            // opened from the menu (FROM_MENU), and the rating dialog RateDialogNew.
            btnLanguage.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 8)() }

            btnPremium.setOnSingleClickListener {
                // Premium users open the premium screen without extras (it is also the screen
                // that manages the plan). Everyone else opens it as the purchase screen.
                if (getDiComponent().giftDataStore.isPremium()) {
                    val intent =
                        Intent(this@SettingAppActivity, PremiumActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent =
                        Intent(this@SettingAppActivity, PremiumActivity::class.java)
                    intent.putExtra("is_return_before_activity", false)
                    startActivity(intent)
                }
            }

            btnAIAssistant.setOnSingleClickListener {
                DialogChooseAssistants().show(supportFragmentManager, "DialogChooseAssistants")
            }

            btnShareApp.setOnSingleClickListener {
                val appPackageName = packageName
                val txt =
                    "This app is the Best AI Product search engine. We help you find the AI product that youâ€™re looking for.\nLet's try Search it now! It's easy to use. We hope it helps you.\n"
                // The share text ends with a Play Store link built from this app's package name. A
                // chooser is always shown, even when only one app can share.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$txt\nhttps://play.google.com/store/apps/details?id=$appPackageName"
                )
                startActivity(Intent.createChooser(intent, "Share via"))
            }

            btnPrivacy.setOnSingleClickListener {
                val link = getString(R.string.link_policy)
                val browserIntent = Intent(Intent.ACTION_VIEW, link.toUri())
                startActivity(browserIntent)
            }

            btnTerm.setOnSingleClickListener {
                val link = getString(R.string.link_term)
                val browserIntent = Intent(Intent.ACTION_VIEW, link.toUri())
                startActivity(browserIntent)
            }

            btnRate.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 2)() }

            btnFeedback.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.data = Uri.parse("mailto:")
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                    intent.putExtra(Intent.EXTRA_TEXT, "")
                    // Throws ActivityNotFoundException when no app handles the send intent. That
                    // case is shown as a short toast.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@SettingAppActivity,
                        "There are no email clients install", Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

    }
}
