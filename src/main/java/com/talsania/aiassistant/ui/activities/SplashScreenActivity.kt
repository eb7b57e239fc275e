package com.talsania.aiassistant.ui.activities

import unnamed.appOpen
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.talsania.aiassistant.AIAnywhereApplication
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import unnamed.AppGlobals
import unnamed.AppOpenAdManager
import unnamed.appOpen
import unnamed.BaseViewModel
import unnamed.BillingHelper
import unnamed.CallbackDispatcher
import unnamed.ConsentManager
import unnamed.SplashScreenRunnable

/**
 * Launcher. Starts Analytics, restores purchases through BillingHelper and runs the consent check;
 * once ads may be requested it loads the splash app-open ad (SplashScreenRunnable 2, one pass per
 * call) and then moves on to SelectLoginActivity.
 */
class SplashScreenActivity : BaseActivity<BaseViewModel, ViewBinding>(BaseViewModel::class) {
    /** Set when navigation starts, so the screen moves on once. */
    var isNavigating = false
    /** Set when the consent path opened the next screen without ads. */
    var isNextScreenOpened = false
    /** Splash ad passes so far (SplashScreenRunnable 2, AppOpenLoadCallback). */
    var retryCount = 0
    /** Splash ad passes tried before the screen moves on without an ad. */
    var startState = 2
    val appOpen: AppOpenAdManager get() = AIAnywhereApplication.instance.appOpen
    lateinit var googleMobileAdsConsentManager: ConsentManager
    /** Built on first use (as ClasspathScanner kind 6 builds it). */
    private val billingHelper by lazy { BillingHelper(this) }
    private val splashHandler = Handler(Looper.getMainLooper())

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.activity_splash, null)
        return ViewBinding { root }
    }

    override fun initData() {
        SplashScreenRunnable(this, 0).run()
        // Purchases are restored into the prefs once billing connects.
        billingHelper.connect()
        googleMobileAdsConsentManager = ConsentManager.getInstance(applicationContext)
        // Both outcomes end in handleConsentError: ads allowed go on to onAdsAllowed, otherwise the
        // next screen opens.
        googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    CallbackDispatcher(this).handleConsentError(formError)
                }
            },
            CallbackDispatcher(CallbackDispatcher(this))
        )
    }

    /**
     * Starts the ads SDK and the first splash ad pass. If no pass ends the screen, it moves on after
     * SPLASH_TIMEOUT_MS (SplashScreenRunnable 1 does nothing once navigation started).
     */
    fun onAdsAllowed() {
        MobileAds.initialize(this)
        splashHandler.post(SplashScreenRunnable(this, 2))
        splashHandler.postDelayed(SplashScreenRunnable(this, 1), SPLASH_TIMEOUT_MS)
    }

    fun openNextScreen() {
        isNextScreenOpened = true
        SplashScreenRunnable(this, 1).run()
    }

    /** A splash ad loaded after this point is no longer shown (AppOpenLoadCallback). */
    fun navigateToNextScreen() {
        isNavigating = true
        AppGlobals.isSplashLoadingComplete = true
        startActivity(Intent(this, SelectLoginActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val SPLASH_TIMEOUT_MS = 8000L
    }
}
