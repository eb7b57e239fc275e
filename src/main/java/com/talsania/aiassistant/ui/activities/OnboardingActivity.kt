/*
 * Runs the three-page first-launch introduction. initView records a one-time first-open event,
 * fills a ViewPager with three FragmentOnboarding pages and swaps the full-screen background as
 * each page is selected. btnNext and btnNext2 move the pager forward until the last page; from
 * there they clear the first-install flag, open LanguageActivity or MainActivity depending on a
 * remote flag, and finish this screen. loadData starts the view model's category and config
 * requests, and loadAds puts a native ad in layoutAds. onRequestPermissionsResult reports the
 * notification permission outcome and, when it is granted, registers a notification channel.
 */
package com.talsania.aiassistant.ui.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.fragments.FragmentOnboarding
import unnamed.ActivityOnboardingBinding
import unnamed.AdType
import unnamed.ChatRepository
import unnamed.MainPagerAdapter
import unnamed.NotificationChannelApi
import unnamed.NotificationChannelSettings
import unnamed.PermissionUtils
import unnamed.FileUtils
import unnamed.Events
import unnamed.AdEventListener
import unnamed.RemoteAdConfig
import unnamed.frameAdsLoader
import unnamed.adrEventLight
import unnamed.setOnSingleClickListener

class OnboardingActivity :
    BaseActivity<ChatRepository, ActivityOnboardingBinding>(ChatRepository::class) {
    override fun inflateBinding(inflater: LayoutInflater): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(inflater)
    }

    /**
     * Every permission result is handled the same way, whatever requestCode is. Below API 33
     * nothing happens. On API 33 and up it re-checks the notification permission through FileUtils
     * instead of reading grantResults, shows a granted or denied toast, and on grant builds a
     * channel step by step.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (Build.VERSION.SDK_INT >= 33) {
            if (FileUtils.hasNotificationPermission(this)) {
                Toast.makeText(
                    this,
                    getString(R.string.notification_access_granted),
                    Toast.LENGTH_SHORT
                ).show()
                try {
                    val manager =
                        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationChannelApi.prepare()
                        val channel = NotificationChannelApi.create()
                        NotificationChannelSettings.applyDescription(channel)
                        NotificationChannelSettings.applyLights(channel)
                        NotificationChannelApi.applyVibration(channel)
                        NotificationChannelApi.applySound(channel)
                        // The channel is registered only after its description, lights, vibration
                        // and sound are applied, because the system keeps most channel settings as
                        // they were when first registered.
                        manager.createNotificationChannel(channel)
                    }
                } catch (e: Exception) {
                    // Failing to register the channel is not fatal
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.notification_access_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun initView() {
        // The flag is false only until this block writes true, so adr_first_open_introduce is sent
        // once per stored preferences; apply() writes the flag asynchronously.
        if (!getDiComponent().giftDataStore.prefs.getBoolean("key_tracking_introduce_first", false)) {
            val key = "key_tracking_introduce_first"
            val editor = getDiComponent().giftDataStore.prefs.edit()
            editor.putBoolean(key, true)
            editor.apply()
            adrEventLight("adr_first_open_introduce")
        }
        // Pages are added in order, so pager indexes 0, 1 and 2 hold the fragments whose
        // omboardPosition argument is 1, 2 and 3.
        val adapter = MainPagerAdapter(supportFragmentManager, 0)
        adapter.addFragment(FragmentOnboarding().apply {
            arguments = Bundle().apply {
                putInt("omboardPosition", 1)
            }
        })
        adapter.addFragment(FragmentOnboarding().apply {
            arguments = Bundle().apply {
                putInt("omboardPosition", 2)
            }
        })

        adapter.addFragment(FragmentOnboarding().apply {
            arguments = Bundle().apply {
                putInt("omboardPosition", 3)
            }
        })

        binding.viewPager2.adapter = adapter
        binding.viewPager2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Maps the selected index to its background. The else branch reuses the third image,
            // so any index past 2 keeps the last page's look.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.ivBackground.setImageResource(R.drawable.bg_ob_1)
                    }

                    1 -> {
                        binding.ivBackground.setImageResource(R.drawable.bg_ob_2)
                    }

                    2 -> {
                        binding.ivBackground.setImageResource(R.drawable.bg_ob_3)
                    }

                    else -> {
                        binding.ivBackground.setImageResource(R.drawable.bg_ob_3)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.btnNext.setOnSingleClickListener {
            // Index 2 is the last of the three pages. From 0 or 1 the pager moves one page and
            // logs the next event: at 1 it moves to 2, and pressing again at 2 takes the exit
            // branch.
            if (binding.viewPager2.currentItem < 2) {
                binding.viewPager2.currentItem += 1
                adrEventLight(Events.ADR_INTRODUCE_NEXT)
            } else {
                // Setting is_first_install_key to false marks onboarding as done before leaving;
                // finish() then drops this screen so back does not return to it.
                getDiComponent().giftDataStore.prefs.edit().putBoolean("is_first_install_key", false).apply()
                if (RemoteAdConfig.getRemoteAllowOpenLanguageFirstOpen()) {
                    changeActivity(this, LanguageActivity::class.java)
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            }
        }
        binding.btnNext2.setOnSingleClickListener {
            // The skip event is logged on every press. After that it follows the same
            // advance-or-exit path as btnNext, without the next event.
            adrEventLight(Events.ADR_INTRODUCE_SKIP)
            if (binding.viewPager2.currentItem < 2) {
                binding.viewPager2.currentItem += 1
            } else {
                getDiComponent().giftDataStore.prefs.edit().putBoolean("is_first_install_key", false).apply()
                if (RemoteAdConfig.getRemoteAllowOpenLanguageFirstOpen()) {
                    changeActivity(this, LanguageActivity::class.java)
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            }
        }
    }

    override fun loadData() {
        viewModel.getCategories()
        viewModel.getAppConfigAndUserInfo()
    }

    override fun loadAds() {
        val loader = getDiComponent().frameAdsLoader
        // Loads the onboarding placement from remote config into layoutAds as a fixed, non-large
        // ad, using the native_onboarding unit string.
        loader.loadAdsToFrame(
            RemoteAdConfig.getRemotePlaceOnboarding(),
            this@OnboardingActivity,
            binding.layoutAds,
            AdType.FIX,
            isLargeScreen = false,
            getString(R.string.native_onboarding),
            AdEventListener(24)
        )
    }
}
