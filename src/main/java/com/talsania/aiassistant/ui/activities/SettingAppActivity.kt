/*
 * Settings menu. initView and loadData fill in the language name, version and current plan from
 * giftDataStore. observeViewModel keeps the login views in step with both the app-state user and
 * the stored login id. setupClickListeners sends most rows to SettingAppClickHandler by number.
 * The screen slides in on create and slides out on finish, both the back arrow and system back go
 * through checkOpenMain, and a fixed ad from the setting placement is loaded into layoutAds.
 */
package com.talsania.aiassistant.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.dialogs.DialogChooseAssistants
import unnamed.ActivitySettingAppBinding
import unnamed.AdType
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

    /**
     * Written by the user observer: true exactly when appState's user is non-null.
     */
    var isLoggedIn: Boolean = false
    var requestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so this screen enters with the left-slide animation
        // pair.
        overridePendingTransition(
            R.anim.slide_in_left, R.anim.slide_out_right
        )
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() and sets the exit animation for the transition that finish
        // starts. Every close through finish, including the back arrow's, therefore slides out.
        overridePendingTransition(
            R.anim.slide_in_right, R.anim.slide_out_left
        )
    }

    override fun initView() {
        binding.apply {
            val language = getDiComponent().giftDataStore.getLanguage
            // findByCode can return null for an unknown stored code; tvLanguage then keeps its
            // layout text.
            val languageUsing = LanguageEnum.findByCode(language)
            languageUsing?.let {
                tvLanguage.text = getString(it.languageName)
            }
            tvAppVersion.text = "0.2.1"
        }
    }

    override fun loadData() {
        binding.apply {
            // The plan label comes from the stored product id. A null or empty id shows the free
            // plan, and the four known ids map to their own labels: the monthly id, for example,
            // shows R.string.monthly. Any other id also falls to the free-plan label.
            if (getDiComponent().giftDataStore.prefs.getString("key_package_name_purchase", "")
                    .isNullOrEmpty()
            ) {
                tvPlan.text = getString(R.string.free_plan)
            } else {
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
        // Two sources drive the same login views: the in-memory user and the stored login id.
        // Whichever emits last decides the visibility. Only the preference observer fills tvEmail
        // and swaps the login icon.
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
        // Observes the data_user_login_key preference through StringPrefLiveData. A non-empty id
        // is shown as the email text.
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
        // System back goes through checkOpenMain, with the default back handling as its action.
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


            // The buttons the app's own handler (SettingAppClickHandler) has a case for take it:
            // sign in or out, the profile, LanguageActivity opened from the menu (FROM_MENU) and
            // the premium screen.
            btnLogin.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 6)() }
            btnChangeAvatar.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 7)() }
            btnLanguage.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 8)() }
            btnPremium.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 9)() }

            btnAIAssistant.setOnSingleClickListener {
                // Shown under the tag DialogChooseAssistants in the activity's fragment manager.
                DialogChooseAssistants().show(supportFragmentManager, "DialogChooseAssistants")
            }

            // Share, privacy, terms and the rating dialog RateDialogNew: the handler's cases too.
            btnShareApp.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 11)() }
            btnPrivacy.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 12)() }
            btnTerm.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 1)() }
            btnRate.setOnSingleClickListener { SettingAppClickHandler(this@SettingAppActivity, 2)() }

            // Unlike the other rows, this one uses a plain click listener. When no app handles
            // ACTION_SEND, startActivity throws ActivityNotFoundException and a toast is shown
            // instead.
            btnFeedback.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.data = Uri.parse("mailto:")
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                    intent.putExtra(Intent.EXTRA_TEXT, "")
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
