/*
 * Provides a base screen that inflates a view binding, gets a view model, and runs a fixed chain
 * of overridable hooks while the activity is created. It also handles app-wide work: the overlay
 * and accessibility permission flow that ends by starting FloatingWindowService, a once-per-day
 * top-up of usage quotas in onResume, the stored language applied in attachBaseContext, and a
 * connectivity receiver kept for the activity's lifetime. Sale, reward and loading dialogs are
 * found by fragment tag, so repeated calls do not stack copies. A fragment factory and a
 * self-closing dialog let dialogs with no no-argument constructor come back closed after a
 * restore. Many public methods are aliases that forward to one implementation.
 */
package com.talsania.aiassistant.base

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R
import com.talsania.aiassistant.service.FloatingWindowService
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetViewRewardAds
import com.talsania.aiassistant.ui.dialogs.DialogLoading
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase
import com.talsania.aiassistant.utils.noti.InternetBroadcastReceiver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.random.Random
import kotlin.reflect.KClass
import unnamed.ActivityUtils
import unnamed.adsManager
import unnamed.AppComponent
import androidx.activity.OnBackPressedCallback
import unnamed.BaseViewModel
import unnamed.BooleanPrefLiveData
import unnamed.ConsentManager
import unnamed.PrefsUtils
import unnamed.RemoteAdConfig
import unnamed.ResultUtils
import unnamed.ServiceUtils
import unnamed.showToast

/**
 * Generic over the screen's view model and binding types; the KClass passed in is what
 * ViewModelLazy uses to build the view model.
 */
abstract class BaseActivity<viewModel : BaseViewModel, viewBinding : ViewBinding>(
    viewModelClass: KClass<viewModel>,
) : AppCompatActivity() {
    private lateinit var consentManager: ConsentManager
    /**
     * The JvmName renames the generated getter, because the explicit getBinding() below would
     * otherwise clash with it on the JVM.
     */
    @get:JvmName("bindingValue")
    lateinit var binding: viewBinding
        private set
    /**
     * Returns the lateinit binding, so calling it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    fun requireBinding(): viewBinding {
        return binding
    }

    fun getBinding(): viewBinding = binding

    /**
     * Lazy, so the component is first built when attachBaseContext asks for the language, before
     * onCreate; later calls reuse the same instance.
     */
    private val appComponentLazy = lazy { AppComponent() }


    fun appComponent(): AppComponent {
        return appComponentLazy.value
    }

    /**
     * Both forward to appComponent(), so every caller shares the one lazily built component.
     */
    fun getDiComponent(): AppComponent = appComponent()
    fun appServices(): AppComponent = appComponent()

    private lateinit var internetBroadcastReceiver: InternetBroadcastReceiver

    /** Screens supply their binding through inflateBinding or getViewBinding. */
    open fun inflateBinding(inflater: LayoutInflater): ViewBinding = getViewBinding(inflater)
    /**
     * Throws unless a subclass overrides inflateBinding or this method, so each concrete screen
     * must supply one of them.
     */
    open fun getViewBinding(inflater: LayoutInflater): ViewBinding = throw NotImplementedError("inflateBinding")
    /**
     * Built on first access from this activity's ViewModelStore with the default factory, so it
     * survives configuration changes; the JvmName avoids a clash with getViewModel().
     */
    @get:JvmName("viewModelValue")
    val viewModel: viewModel by ViewModelLazy(viewModelClass, { viewModelStore }, { defaultViewModelProviderFactory })

    fun getViewModel(): viewModel {
        return viewModel
    }

    /**
     * Runs before super.onCreate, so overrides must not touch binding or viewModel yet.
     */
    open fun setupWindow() {}
    open fun observeServiceEnabled() {
        // Observes the stored "is_service_enable_key" flag for as long as this activity's
        // lifecycle is active.
        val liveData = BooleanPrefLiveData(appComponent().prefs().sharedPreferences, "is_service_enable_key")
        liveData.observe(this) { isEnabled ->
            unnamed.ActivityObserver(this, 0)(isEnabled)
            // Each value is first passed to ActivityObserver; only a false value sends the user to
            // the overlay permission screen.
            if (isEnabled) {

            } else {
                openOverlayPermissionSettings()

            }
        }
    }

    /**
     * Starts the permission chain: this launch's result is handled by permissionLauncher, which
     * may go on to secondPermissionLauncher.
     */
    fun openOverlayPermissionSettings() {

        val packageName = packageName

        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        // Set before launching, so the flag is already true whichever settings screen opens.
        ResultUtils.overlayPermissionRequested = true

        // Devices without the per-app overlay screen throw ActivityNotFoundException; the general
        // application settings screen is launched through the same launcher instead.
        try {
            permissionLauncher.launch(intent)

        } catch (e: ActivityNotFoundException) {
            val generalSettingsIntent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
            permissionLauncher.launch(generalSettingsIntent)

        }
    }

    open fun initObservers() {}
    open fun initListeners() {}
    open fun initArgs() {}
    open fun setupViews() {}
    // The hooks the screens override, run by onCreate in this order.
    open fun initConfig() {}
    open fun initObserver() {}
    open fun observeViewModel() {}
    open fun observeData() {}
    open fun initView() {}
    open fun initData() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}
    open fun initListener() {}
    open fun loadData() {}
    open fun loadAds() {}
    open fun showAds() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.setTranslucentStatus(this, true)
        // Lets the layout draw under the status bar with dark status icons; combined with the
        // transparent colour, screens handle the top inset themselves.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ActivityUtils.setTranslucentStatus(this, false)
        window.statusBarColor = Color.TRANSPARENT
        setupWindow()
        // Set before super.onCreate, which rebuilds the fragments the screen showed before a
        // rotation or a process restore.
        supportFragmentManager.fragmentFactory = RebuiltDialogFactory
        // The binding is created only after super.onCreate, and the cast is unchecked: a
        // mismatched binding type fails later, where the concrete type is first used, not here.
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = inflateBinding(layoutInflater) as viewBinding
        setContentView(requireBinding().root)
        consentManager = ConsentManager.getInstance(applicationContext)
        // The base versions are empty, so a screen overrides whichever names it uses; all of them
        // run once per onCreate.
        initConfig()
        initArgs()
        initObservers()
        initObserver()
        observeViewModel()
        observeData()
        initView()
        initData()
        initListeners()
        setupListeners()
        setupClickListeners()
        initListener()

        setupViews()
        loadData()
        loadAds()
        showAds()
        observeServiceEnabled()
        // Observing with this activity as owner keeps liveData active while the screen is started,
        // though nothing is done with its values.
        getViewModel().liveData.observe(this) {
        }

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity instance.
        internetBroadcastReceiver = InternetBroadcastReceiver()
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(internetBroadcastReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(internetBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // A missing timestamp reads as DEFAULT_VALUE, i.e. zero, which formats to a different day
        // than now, so the first resume after install also tops up the quotas.
        val currentTimeMillis = System.currentTimeMillis()
        val lastAccessedTimeMillis =
            appComponent().prefs().sharedPreferences.getLong("last_accessed_data_key_2", DEFAULT_VALUE.toLong())
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(currentTimeMillis))
        val lastAccessedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(lastAccessedTimeMillis))


        // The top-up only raises counts: with a daily chat allowance of 5, a stored count of 2
        // becomes 5, while a stored count of 8 stays 8.
        if (currentDate != lastAccessedDate && currentTimeMillis > lastAccessedTimeMillis) {

            if (appComponent().prefs().getChatCount() < RemoteAdConfig.getPlusEveryDayChat()) {
                appComponent().prefs().setChatCount(RemoteAdConfig.getPlusEveryDayChat())
            }
            // Here the default for a missing key is the allowance itself, so an absent PDF or
            // web-chat count is left unwritten rather than set.
            if (appComponent().prefs().sharedPreferences.getInt("count_up_file_pdf", RemoteAdConfig.getPlusEveryDayUpPdf()) < RemoteAdConfig.getPlusEveryDayUpPdf()) {
                appComponent().prefs().sharedPreferences.edit().putInt("count_up_file_pdf", RemoteAdConfig.getPlusEveryDayUpPdf()).apply()
            }
            if (appComponent().prefs().sharedPreferences.getInt("count_chat_web", RemoteAdConfig.getPlusEveryDayChatWeb()) < RemoteAdConfig.getPlusEveryDayChatWeb()) {
                appComponent().prefs().sharedPreferences.edit().putInt("count_chat_web", RemoteAdConfig.getPlusEveryDayChatWeb()).apply()
            }
            // Stamping the time marks today as handled, so later resumes on the same calendar day
            // skip this block.
            appComponent().prefs().sharedPreferences.edit().putLong("last_accessed_data_key_2", System.currentTimeMillis()).apply()
            val countDayUse = appComponent().prefs().sharedPreferences.getInt("key_count_day_use_for_power_user", 0) + 1
            appComponent().prefs().sharedPreferences.edit().putInt("key_count_day_use_for_power_user", countDayUse).apply()
            if (appComponent().prefs().sharedPreferences.getInt("key_count_day_use_for_power_user", 0) >= 1) {
                PrefsUtils.putBoolean(appComponent().prefs().sharedPreferences, "key_is_power_user", true)
            }

        }

        // nextInt(0, 5) yields 0 to 4, so the else branches are never reached; both lookups use
        // the same r, keeping each title paired with its content.
        val r = Random.nextInt(0, 5)


        val titleNotificationSale20Minute = when (r) {
            0 -> R.string.congratulations_a_new_milestone
            1 -> R.string.congratulations_a_new_milestone_1
            2 -> R.string.congratulations_a_new_milestone_2
            3 -> R.string.congratulations_a_new_milestone_3
            4 -> R.string.congratulations_a_new_milestone_4
            else -> R.string.congratulations_a_new_milestone
        }
        val contentNotificationSale20Minute = when (r) {
            0 -> R.string.a_special_discount_package_is_available_for_you_for_30_minutes_click_now
            1 -> R.string.a_special_discount_package_is_available_for_you_for_30_minutes_click_now_1
            2 -> R.string.a_special_discount_package_is_available_for_you_for_30_minutes_click_now_2
            3 -> R.string.a_special_discount_package_is_available_for_you_for_30_minutes_click_now_3
            4 -> R.string.a_special_discount_package_is_available_for_you_for_30_minutes_click_now_4
            else -> R.string.a_special_discount_package_is_available_for_you_for_30_minutes_click_now
        }
        // Each resume overwrites the stored pair with one freshly picked variant, resolved through
        // getString in the current locale.
        appComponent().prefs().sharedPreferences.edit().putString("key_noti_title_sale_20minute", getString(titleNotificationSale20Minute)).apply()
        appComponent().prefs().sharedPreferences.edit().putString("key_noti_content_sale_20minute", getString(contentNotificationSale20Minute)).apply()
        val title = appComponent().prefs().sharedPreferences.getString("key_noti_title_sale_20minute", "") ?: ""
        val content = appComponent().prefs().sharedPreferences.getString("key_noti_content_sale_20minute", "") ?: ""
    }

    /**
     * Registered as a property initializer, which runs during construction, before the activity is
     * started, as the result API requires.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Overlay granted: both branches open accessibility settings, but only when
                // accessibility is already on are the service and guide flags written first.
                if (Settings.canDrawOverlays(applicationContext)) {
                    if (ServiceUtils.isAccessibilitySettingsOn(applicationContext)) {
                        appComponent().prefs().setIsServiceEnable(true)
                        appComponent().prefs().setIsDone30DayGuide(true)


                        appComponent().prefs().setIsDone7DayGuide(true)
                        val mIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                        secondPermissionLauncher.launch(mIntent)
                    } else {
                        val mIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                        secondPermissionLauncher.launch(mIntent)
                    }
                } else {
                    appComponent().prefs().setIsServiceEnable(false)
                }
            } else if (result.resultCode == RESULT_CANCELED) {
                // A cancelled result still records whether overlay drawing is granted now, so a
                // grant made before backing out is kept.
                appComponent().prefs().setIsServiceEnable(Settings.canDrawOverlays(applicationContext))

            }
        }

    @SuppressLint("QueryPermissionsNeeded")
    private val secondPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result from accessibility settings starts the floating window
                // service.
                startService(Intent(applicationContext, FloatingWindowService::class.java))
            }
        }

    override fun attachBaseContext(newBase: Context) {
        // Locale.setDefault also affects later Locale.getDefault() calls, such as the date
        // formatting in onResume.
        val newLocale = Locale(appComponent().prefs().getLanguage())
        Locale.setDefault(newLocale)
        val context = newBase.resources
        val configuration = context.configuration
        configuration.setLocale(newLocale) // Cập nhật locale của Configuration
        val newContext = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(newContext)
    }

    /**
     * Tied to this activity's lifecycle and enabled from the start; the dispatcher runs the most
     * recently added enabled callback first.
     */
    fun addBackPressCallback(onBackPressed: () -> Unit) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    fun showSaleInAppPurchaseDialog() {
        // A dialog still present under the tag, or the class-wide isShowing flag, stops a second
        // copy from opening.
        val fragment = supportFragmentManager.findFragmentByTag("DialogSaleInAppPurchase")

        if (fragment != null && fragment.isAdded || DialogSaleInAppPurchase.isShowing) {
            return
        }

        // A dialog found under the tag but not added gets its existing Dialog shown; a failure
        // while showing a new one is logged rather than thrown.
        if (fragment == null) {
            try {
                val dialogFragment = DialogSaleInAppPurchase()
                dialogFragment.show(supportFragmentManager, "DialogSaleInAppPurchase")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (fragment is DialogFragment) {
            fragment.dialog?.show()
        }
    }

    fun showSaleDialogIfNeeded() {
        // Premium users never get here; for others, the checks below track how many times the
        // dialog has qualified.
        if (appComponent().prefs().isPremium()) return

        val currentTime = System.currentTimeMillis()
        // Missing keys default to 0: no close time makes timeElapsed the full current time, so it
        // passes, while no sale start makes timeSale huge, so the window check fails.
        val lastClosedTime = appComponent().prefs().sharedPreferences.getLong("key_lasttime_close_dialog_sale", 0L)
        val startTimeSale = appComponent().prefs().sharedPreferences.getLong("startSaleAHour", 0L)
        val timeSale = currentTime - startTimeSale
        val timeElapsed = currentTime - lastClosedTime

        // The sale window is given in minutes and converted to ms: 30 minutes allows a timeSale of
        // at most 1,800,000.
        if (timeElapsed >= RemoteAdConfig.getTimeingShowDialogSale() && timeSale <= RemoteAdConfig.getTimeSaleShowDialogMinute() * 60_000) {
            appComponent().prefs().setSaleDialogCount(appComponent().prefs().getSaleDialogCount() + 1)
            // The counter rises on every qualifying call, but the dialog appears only above the
            // configured count: with a count of 2, the third qualifying call shows it, if a
            // network is available.
            if (appComponent().prefs().getSaleDialogCount() > RemoteAdConfig.getCountCanShowDialogSale() && ActivityUtils.isNetworkAvailable(this)) {

                // Posted to the main looper a second later; showSaleInAppPurchaseDialog then
                // repeats its own duplicate checks.
                Handler(Looper.getMainLooper()).postDelayed({
                    showSaleInAppPurchaseDialog()
                }, 1000L)
            }
        }
    }

    private val timer = Timer()
    /**
     * Main-thread handler used by runWhenReady and showWithLoading to queue work.
     */
    val handler = Handler(Looper.getMainLooper())

    fun showRewardAdsBottomSheet() {
        if (appComponent().prefs().isPremium()) {
            showToast(this, getString(R.string.you_are_already_a_premium_member))
        } else {
            // A bottom sheet already added under the tag is left as it is; otherwise a new one is
            // shown.
            val fragment = supportFragmentManager.findFragmentByTag("BottomsheetViewRewardAds")

            if (fragment != null && fragment.isAdded) {
            } else {
                val dialogFragment = BottomsheetViewRewardAds()
                dialogFragment.show(supportFragmentManager, "BottomsheetViewRewardAds")

            }
        }
    }

    fun showLoadingDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("DialogLoading")

        // The tag keeps a single loading dialog; it is added at once, so dismissLoadingDialog finds
        // it by the same tag right after.
        if (fragment != null && fragment.isAdded) {
            return
        }

        val dialogFragment = DialogLoading()
        dialogFragment.showNow(supportFragmentManager, "DialogLoading")
    }

    fun dismissLoadingDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("DialogLoading")

        // Does nothing when no loading dialog is present, so extra calls are harmless.
        if (fragment != null && fragment is DialogFragment) {
            fragment.dismiss()
        }
    }

    fun checkAdAndNavigate(onNextScreen: () -> Unit) {
        // Navigation runs only inside the callback given to adsManager's showInterstitial,
        // together with the remote flag for this step.
        appComponent().adsManager().showInterstitial(this, RemoteAdConfig.getShowInterGoToChat()) {
            onNextScreen()
        }
    }

    fun setBackPressedHandler(onBackPressed: () -> Unit) = addBackPressCallback(onBackPressed)
    fun handleBackPressed(onBackPressed: () -> Unit) = addBackPressCallback(onBackPressed)

    fun changeActivity(context: Context, activityClass: Class<*>) = context.startActivity(Intent(context, activityClass))

    /** Runs [leave], but first opens MainActivity when this screen is the last in its task. */
    fun checkOpenMain(leave: () -> Unit) {
        // Starting MainActivity before leave() keeps the app from ending with an empty task when
        // this screen was the only one.
        if (isTaskRoot) startActivity(Intent(this, com.talsania.aiassistant.ui.activities.MainActivity::class.java))
        leave()
    }

    fun showSaleDialog() = showSaleInAppPurchaseDialog()
    fun showLoading() = showLoadingDialog()
    fun hideLoading() = dismissLoadingDialog()
    /** The discounted upgrade offer: the sale dialog. */
    fun showUpgradeOffer() = showSaleInAppPurchaseDialog()
    fun showRewardAd() = showRewardAdsBottomSheet()
    /** The app state (subscription) and the data manager (prefs) are both the app component. */
    fun getAppState(): AppComponent = appComponent()
    fun getDataManager(): AppComponent = appComponent()
    /** Runs [action] on the main thread. */
    fun runAction(action: () -> Any?) = runOnUiThread { action() }
    /** Queues [action] on the main thread, after what is already queued there. */
    fun runWhenReady(action: () -> Any?) = handler.post { action() }
    /** Shows the loading dialog, then runs [action] on the main thread's next turn. */
    fun showWithLoading(action: () -> Any?) {
        showLoadingDialog()
        // Since showLoadingDialog adds the dialog synchronously, the posted dismiss finds it; the
        // dialog stays up only until this queued turn runs.
        handler.post { dismissLoadingDialog(); action() }
    }

    companion object {
        /**
         * Default for the last-accessed timestamp read in onResume.
         */
        const val DEFAULT_VALUE = 0
    }

    /** The screen-capture consent (ActivityObserver); its result goes to ActivityPermissionResultCallback. */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { unnamed.ActivityPermissionResultCallback(this, 1).onActivityResult(it) }
}

/**
 * Builds the fragments a screen gets back after a rotation or a process restore. A dialog that
 * takes its caller's data and listeners in its constructor can't be built without them: it comes
 * back as a [ClosedDialog], so the screen is left as it was before the dialog opened.
 */
private object RebuiltDialogFactory : FragmentFactory() {
    /**
     * super.instantiate uses the no-argument constructor and throws InstantiationException when
     * the class has none.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = try {
        super.instantiate(classLoader, className)
    } catch (e: Fragment.InstantiationException) {
        // Non-dialog fragments rethrow the original error, so only dialogs are replaced by
        // ClosedDialog.
        if (!DialogFragment::class.java.isAssignableFrom(FragmentFactory.loadFragmentClass(classLoader, className))) throw e
        ClosedDialog()
    }
}

/** Stands for a rebuilt dialog that lost its caller: it shows nothing and removes itself. */
class ClosedDialog : DialogFragment() {
    /**
     * showsDialog is cleared before the window would be created, and dismissAllowingStateLoss is
     * used because this runs while state is being restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
        dismissAllowingStateLoss()
    }
}
