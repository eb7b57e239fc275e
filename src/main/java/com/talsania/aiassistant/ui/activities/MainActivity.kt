/*
 * Hosts the home screen: a pager with chat, prompt and history fragments, a bottom navigation bar,
 * a banner ad and a sale-offer flow. initView builds the three pages and opens on the middle one.
 * initData may schedule NotificationWorker runs, handles the show_sale_dialog extra, clears the
 * cache, warns when offline and registers the result launcher. onResume preloads an interstitial
 * and requests the messaging token. It also uses stored timestamps and counters to decide whether
 * to post a delayed DispatchRunnable3. loadBannerAds throttles banner requests through
 * lastAdsLoadTime.
 */
package com.talsania.aiassistant.ui.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.content.edit
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.dialogs.DialogConnectInternetFail
import com.talsania.aiassistant.ui.fragments.mainactivities.ChatMainFragment
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import com.talsania.aiassistant.utils.broadcast.NotificationWorker
import com.google.android.gms.activity
import com.google.firebase.messaging.FirebaseMessaging
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import unnamed.ActivityLauncher
import unnamed.AdSize
import unnamed.Analytics
import unnamed.AppUtilities
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.Callback
import unnamed.DispatchRunnable3
import unnamed.FileUtils
import unnamed.FrameAdsLoader
import unnamed.adsLoader
import unnamed.interstitialLoader
import unnamed.MainActivityAction
import unnamed.MainActivityCallback
import unnamed.MainBinding
import unnamed.MainPagerAdapter
import unnamed.PageChangeListener
import unnamed.RemoteAdConfig
import unnamed.ResultContract
import unnamed.ResumeUtils
import unnamed.TabClickListener
import unnamed.isNetworkAvailable
import unnamed.logD
import unnamed.printLog
import unnamed.setOnClickWithInterval
import unnamed.setOnSafeClick

class MainActivity : BaseActivity<BaseViewModel, MainBinding>(BaseViewModel::class) {

    /**
     * Its fragments list is filled in initView, giving page indices 0, 1 and 2 for chat, prompt
     * and history in that order.
     */
    private val pagerAdapter = MainPagerAdapter(supportFragmentManager, 1)
    /**
     * Null until initData registers it; launcherChatActivity reads it with !!, so it must not be
     * used before initData has run.
     */
    private var notificationPermissionLauncher : ActivityLauncher? = null
    /**
     * Epoch millis of the last banner request; starting at 0 lets the first call through, since
     * any real current time is far past one interval.
     */
    private var lastAdsLoadTime = 0L

    override fun inflateBinding(inflater: LayoutInflater): BindingHolder {
        return BindingInflater.inflateLayout(
            inflater, R.layout.activity_main, null, false, null
        ) as MainBinding
    }

    override fun initView() {
            // Same one-time pattern as the language screen: the flag is written and the
            // first-open-home event is logged only while the flag is still false.
            val isFirstOpen = !getDiComponent().sharedPreferenceUtils.sharedPreferences
                .getBoolean("key_tracking_open_home_first", false)
            if (isFirstOpen) {
                  getDiComponent().sharedPreferenceUtils.sharedPreferences.edit {
                        putBoolean("key_tracking_open_home_first", true)
                    }
                    Analytics.logEvent("adr_first_open_home")
            }
        val binding = getBinding()
        val fragments = pagerAdapter.fragments
        fragments.add(ChatMainFragment())
        fragments.add(MainPromtFragment())
        fragments.add(HistoryGroupChatFragment())
        binding.viewPager2.apply {
            adapter = pagerAdapter
            // With three pages and a limit of 2, every page is within range of any current page,
            // so none is torn down while paging.
            offscreenPageLimit = 2
            // Index 1 is MainPromtFragment, so the home screen opens on the prompt page rather
            // than on chat.
            currentItem = 1
            val mainActivitySelectPageCallback = PageChangeListener(binding, this@MainActivity, 0)
            addOnPageChangeListener(mainActivitySelectPageCallback)
        }
    }

    override fun setupListeners() {
        val binding = getBinding()
        setBackPressedHandler(MainActivityAction(this, 0))
        val tabs = binding.layoutBottomNav
        tabs.btnNavToChat.setOnClickWithInterval(500L, TabClickListener(binding, 0))
        tabs.btnNavToPrompt.setOnClickWithInterval(500L, TabClickListener(binding, 1))
        tabs.btnNavToHistory.setOnClickWithInterval(500L, TabClickListener(binding, 2))
        tabs.chatContainer.setOnClickWithInterval(500L, Callback(2))

        tabs.cardViewEdt.setOnSafeClick(MainActivityAction(this, 1))
    }

    override fun initData() {
        // The reminder jobs need three conditions: the sale-push flag is unset, notification
        // permission is granted and the app is not purchased. Each run of initData that passes
        // enqueues three more independent one-time jobs, at 30 minutes, 1 day and 3 days.
        if (!getDiComponent().sharedPreferenceUtils.sharedPreferences.getBoolean("key_is_push_noti_sale", false)) {
            if (FileUtils.hasNotificationPermission(this)){
                if (!getDiComponent().sharedPreferenceUtils.isAppPurchased()){
                    OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInitialDelay(30, TimeUnit.MINUTES)
                        .build().let { WorkManager.getInstance(this).enqueue(it) }
                    OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInitialDelay(1, TimeUnit.DAYS)
                        .build().let { WorkManager.getInstance(this).enqueue(it) }
                    OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInitialDelay(3, TimeUnit.DAYS)
                        .build().let { WorkManager.getInstance(this).enqueue(it) }
                }
            }
        }

        // onNewIntent repeats this check, so the sale dialog opens both on a fresh start and when
        // an existing instance gets a new intent. In both cases the start time is recorded before
        // the dialog is shown.
        if (intent.getBooleanExtra("show_sale_dialog", false)) {
            getDiComponent().sharedPreferenceUtils.setStartSaleTime(System.currentTimeMillis())
            Analytics.logEvent("click_noti_sale")
            showSaleDialog()
        }
        FileUtils.clearCache(this)

        // Being offline only shows a warning dialog; the rest of setup still runs.
        if (!isNetworkAvailable()) {
            val dialog = DialogConnectInternetFail()
            dialog.show(supportFragmentManager, dialog.tag)
        }
        // registerForActivityResult throws IllegalStateException once the activity is STARTED, so
        // this registration must stay in a step that runs before that.
        notificationPermissionLauncher = registerForActivityResult(
            ResultContract(1),
            MainActivityCallback(this)
        )
    }

    override fun loadAds() {
        loadBannerAds()
    }

    fun loadBannerAds() {
        logD("onLoadAdsCollapsible")
        val currentTime = System.currentTimeMillis()
        // The config value is in seconds. With 15, a call 10 000 ms after the last one is skipped
        // (10 000 < 15 000), while one after 16 000 ms loads. The timestamp is stored before the
        // request, so a failed load still blocks new requests for the full interval.
        if (currentTime - lastAdsLoadTime < RemoteAdConfig.getIntervalBannerLoadAds() * 1000) {
            logD("onLoadAds: Skip loading ads because time interval is less than 15 seconds")
            return
        }
        lastAdsLoadTime = currentTime
        FrameAdsLoader.loadAdsToFrameWithDefaults(
            getDiComponent().adsLoader, RemoteAdConfig.getBanner(), this, getBinding().layoutAds, AdSize.BANNER, AppUtilities(
                24)
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logD("onNewIntent show_sale_dialog: ${intent.getBooleanExtra("show_sale_dialog", false)}")
        if (intent.getBooleanExtra("show_sale_dialog", false)) {
            getDiComponent().sharedPreferenceUtils.setStartSaleTime(System.currentTimeMillis())
            Analytics.logEvent("click_noti_sale")
            showSaleDialog()
        }

    }

    override fun onResume() {
        activity.onCreate(this)
        super.onResume()
        // Runs on every return to the foreground, using the go-to-chat interstitial configuration.
        getDiComponent().interstitialLoader.value.preload(this, RemoteAdConfig.getShowInterGoToChat())
        ResumeUtils.onActivityResumed(this)

        // Request the messaging token only when notifications are allowed and the device is online
        if (FileUtils.hasNotificationPermission(this) && isNetworkAvailable()) {
            // The same callback class also handles the launcher result registered in initData.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(MainActivityCallback(this))
        }

        "diComponent.sharedPreferenceUtils.isAppPurchased: ${getDiComponent().sharedPreferenceUtils.isAppPurchased()}".printLog()
        // Purchased users skip the sale-dialog logic entirely; otherwise the stored power-user
        // flag must be true.
        if (!getDiComponent().sharedPreferenceUtils.isAppPurchased()) {
            "diComponent.sharedPreferenceUtils.is_power_user: ${
                getDiComponent().sharedPreferenceUtils.sharedPreferences.getBoolean("key_is_power_user", false)}".printLog()
            if (getDiComponent().sharedPreferenceUtils.sharedPreferences.getBoolean("key_is_power_user", false)) {
                val currentTime = System.currentTimeMillis()
                "currentTime: $currentTime".printLog()
                // Cooldown since the sale dialog was last closed, compared in milliseconds. A
                // missing key reads as 0, so the difference is the full epoch time and the check
                // passes.
                if (currentTime - getDiComponent().sharedPreferenceUtils.sharedPreferences.getLong("key_lasttime_close_dialog_sale", 0) >= RemoteAdConfig.getTimeingShowDialogSale()) {
                    // The window is the remote minute count in milliseconds: with 60 it is 3 600
                    // 000 ms, so a start 50 minutes ago passes and one 61 minutes ago does not. A
                    // missing key reads as 0, which makes the elapsed time huge and fails the
                    // check.
                    val elapsedTimeMillis = currentTime - getDiComponent().sharedPreferenceUtils.sharedPreferences.getLong("startSaleAHour", 0)
                    "elapsedTimeMillis: $elapsedTimeMillis".printLog()
                    if (elapsedTimeMillis <= RemoteAdConfig.getTimeSaleShowDialogMinute() * 60 * 1000) {
                        "this !is: $this".printLog()
                        val preferenceUtils = getDiComponent().sharedPreferenceUtils
                        // Every resume inside the window raises the counter, whether or not
                        // anything is posted. If it starts at 0 and the remote limit is 2, posting
                        // begins on the third such resume and continues on each one after.
                        preferenceUtils.setCountCanShowDialogSale(preferenceUtils.getCountCanShowDialogSale() + 1)
                        "diComponent.sharedPreferenceUtils.count_can_show_dialog_sale: ${
                            getDiComponent().sharedPreferenceUtils.getCountCanShowDialogSale()
                        }".printLog()
                        if (getDiComponent().sharedPreferenceUtils.getCountCanShowDialogSale() > RemoteAdConfig.getCountCanShowDialogSale()) {
                            "isInternetConnected".printLog()
                            // When offline nothing is posted, but the counter has already been
                            // raised above.
                            if (this.isNetworkAvailable()){
                                Handler(Looper.getMainLooper()).postDelayed(
                                    DispatchRunnable3(
                                        this,
                                        11
                                    ), 1000
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the chat screen (LambdaDispatcher branch 25). It is the start-for-result launcher
     * registered in initData: back from the chat, MainActivityCallback may show the sale dialog.
     */
    val launcherChatActivity: ActivityLauncher
        get() = notificationPermissionLauncher!!
}
