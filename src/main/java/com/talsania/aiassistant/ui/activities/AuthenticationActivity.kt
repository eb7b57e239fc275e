/*
 * Hosts the login screen. setupViews puts LoginFragment into navHost, passing whether the back key
 * is shown, and initConfig creates the Google, Facebook, Twitter and LinkedIn login clients, adds
 * each one's observer to this activity's lifecycle and logs out any earlier Facebook session.
 * loginWithGoogle and loginWithFacebook start their flows and set loginInProgress. Their replies
 * come back through the registered result launchers and the ViewModel LiveData observed in
 * initObservers. onLoginSuccess records the login in shared preferences and opens onboarding or
 * the main screen. Banner ads are requested at most once every 15 seconds.
 */
package com.talsania.aiassistant.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.talsania.aiassistant.ui.fragments.authentications.LoginFragment
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import kotlinx.coroutines.launch
import unnamed.ActivityAuthenticationBinding
import unnamed.ActivityHandle
import unnamed.ActivityUtils
import unnamed.AdEventListener
import unnamed.AdType
import unnamed.Analytics
import unnamed.AuthenticationCallback
import unnamed.BooleanPrefLiveData
import unnamed.ChatRepository
import unnamed.ContextColors
import unnamed.DispatchFunction4
import unnamed.FacebookLoginCallback
import unnamed.FacebookLoginClient
import unnamed.FacebookLoginHandler
import unnamed.FacebookObserver
import unnamed.FrameAdsLoader
import unnamed.GoogleLoginClient
import unnamed.GoogleSignInTask
import unnamed.IntentSetup
import unnamed.LambdaObserver
import unnamed.LinkedInLoginClient
import unnamed.LoginHandlers
import unnamed.LoginResultObserver
import unnamed.PrefsUtils
import unnamed.RemoteAdConfig
import unnamed.ResultCallbackHandler
import unnamed.ResultContract
import unnamed.SimpleCallback
import unnamed.TwitterLoginClient
import unnamed.adsLoader

class AuthenticationActivity : BaseActivity<ChatRepository, ActivityAuthenticationBinding>(ChatRepository::class),
    ActivityHandle {
    /**
     * Read from the FROM_MENU extra in initArgs and passed to every LoginFragment as
     * isShowBackKey; it stays false when the extra is absent.
     */
    var fromMenu = false

    var loginInProgress: Boolean = false
    /**
     * Starting at 0 lets the first loadBannerAds call always pass the throttle, because the
     * current time is far larger than 15000 ms.
     */
    var lastAdsLoadTime: Long = 0
    /** The Google sign-in helper, built on first use from the application context. */
    val googleSignInHelper = lazy(DispatchFunction4(this, 2))
    /**
     * Registered as a field initializer because AndroidX requires activity-result launchers to be
     * registered before the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(ResultContract(2), ResultCallbackHandler(this, 4))

    override fun inflateBinding(inflater: LayoutInflater): ActivityAuthenticationBinding =
        ActivityAuthenticationBinding.inflate(inflater)

    override fun onResume() {
        super.onResume()
        ActivityUtils.setStatusBarColor(this, ContextColors.getColor(this, R.color.color_primary))
    }

    override fun setupViews() {
        // The commit call replaces navHost's content without adding to the back stack.
        supportFragmentManager.commit {
            replace(
                R.id.navHost,
                LoginFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isShowBackKey", fromMenu)
                    }
                },
            )
        }
    }

    override fun initConfig() {
        val googleLoginClient = GoogleLoginClient()
        googleLoginClient.activity = this
        googleLoginClient.googleObserver = LoginResultObserver(googleLoginClient, activityResultRegistry)
        lifecycle.addObserver(googleLoginClient.googleObserver)
        googleLoginClient.signInClient = Identity.getSignInClient(this)
        BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.google_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(false)
            .build()

        val facebookLoginClient = FacebookLoginClient(9, false)
        // The Facebook SDK is initialized before the handler is published, because
        // loginWithFacebook later reads that handler and its callback manager.
        FacebookSdk.sdkInitialize(applicationContext)
        facebookLoginClient.facebookObserver = FacebookObserver(facebookLoginClient)
        lifecycle.addObserver(facebookLoginClient.facebookObserver)
        // LoginHandlers holds this handler outside the activity; loginWithFacebook does nothing
        // when it has not been set.
        LoginHandlers.facebookHandler = FacebookLoginHandler(facebookLoginClient, this)

        val twitterLoginClient = TwitterLoginClient()
        twitterLoginClient.twitterObserver = LoginResultObserver(twitterLoginClient, activityResultRegistry)
        lifecycle.addObserver(twitterLoginClient.twitterObserver)

        val linkedInLoginClient = LinkedInLoginClient(25, false)
        linkedInLoginClient.linkedInObserver = LoginResultObserver(linkedInLoginClient, activityResultRegistry)
        lifecycle.addObserver(linkedInLoginClient.linkedInObserver)

        // Logs out any earlier Facebook session, so each visit to this screen starts a new
        // Facebook login.
        LoginManager.getInstance().logOut()
    }

    override fun initArgs() {
        fromMenu = intent.getBooleanExtra("FROM_MENU", false)
        // Resets the Google login loading state on entry; its observer registered in
        // initObservers receives this false.
        getViewModel().loadingGoogleLogin.setValue(false)
        loadBannerAds()
    }

    fun loadBannerAds() {
        val adType = AdType.BANNER
        val currentTime = System.currentTimeMillis()
        // Banner requests are throttled to one per 15 seconds
        val minInterval = 15000L
        // For example, a call at 106000 ms after one at 90000 ms passes, since 16000 is not below
        // 15000, and stores 106000; a call at 100000 ms would return instead.
        if (currentTime - lastAdsLoadTime < minInterval) {
            return
        }
        lastAdsLoadTime = currentTime

        FrameAdsLoader.loadAdsToFrameWithDefaults(
            appComponent().adsLoader,
            RemoteAdConfig.getBannerLogin(),
            this,
            requireBinding().layoutAds,
            adType,
            AdEventListener(11)
        )
    }

    override fun initObservers() {
        super.initObservers()
        // The second argument to each LambdaObserver is 1 throughout this method, while each
        // callback index is distinct: 0 to 3.
        getViewModel().loadingGoogleLogin.observe(this, LambdaObserver(AuthenticationCallback(this, 0), 1))
        getViewModel().userData.observe(this, LambdaObserver(SimpleCallback(2), 1))
        // LiveData that follows the is_sync_done_key flag in shared preferences; onLoginSuccess
        // and onDestroy both write false to it.
        val syncDone = BooleanPrefLiveData(
            appComponent().sharedPreferenceUtils.sharedPreferences,
            "is_sync_done_key"
        )
        syncDone.observe(this, LambdaObserver(AuthenticationCallback(this, 1), 1))
        getViewModel().isLoading.observe(this, LambdaObserver(AuthenticationCallback(this, 2), 1))
        // The Google and Facebook login replies.
        getViewModel().loadingCategoryList.observe(this, LambdaObserver(AuthenticationCallback(this, 3), 1))
    }

    fun onLoginSuccess() {
        loginInProgress = true
        // Each flag is written through its own editor; apply updates the in-memory values at once
        // and writes them to disk in the background.
        val syncEditor = appComponent().sharedPreferenceUtils.sharedPreferences.edit()
        syncEditor.putBoolean("is_sync_data_key", true)
        syncEditor.apply()
        val loginEditor = appComponent().sharedPreferenceUtils.sharedPreferences.edit()
        loginEditor.putBoolean("is_login_key", true)
        loginEditor.apply()
        appComponent().sharedPreferenceUtils.token = ""
        // On a first install the user goes to onboarding, otherwise straight to MainActivity; both
        // launches use the same extras setup.
        if (appComponent().sharedPreferenceUtils.isFirstInstall()) {
            ActivityUtils.startActivityWithExtras(this, OnboardingActivity::class.java, IntentSetup(11))
        } else {
            ActivityUtils.startActivityWithExtras(this, MainActivity::class.java, IntentSetup(11))
        }
        // is_sync_done_key is reset so the observer registered in initObservers starts from false
        // next time.
        PrefsUtils.putBoolean(appComponent().sharedPreferenceUtils.sharedPreferences, "is_sync_done_key", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sync-done flag is cleared on every destroy as well, so a later login screen does not
        // start from a stale true.
        PrefsUtils.putBoolean(appComponent().sharedPreferenceUtils.sharedPreferences, "is_sync_done_key", false)
    }

    fun loginWithFacebook() {
        Analytics.logEvent("adr_click_login_facebook")
        loginInProgress = true
        val loginCallback = FacebookLoginCallback(this, 5)
        val packageManager = packageManager
        val packagesInfos = packageManager.getInstalledPackages(0)
        val facebookPackageName: String = "com.facebook.katana"
        var flag = false
        // Scans the installed packages for the Facebook app's package name and stops at the first
        // match.
        for (pkgInfo in packagesInfos) {
            if (pkgInfo.packageName == facebookPackageName) {
                flag = true
                break
            }
        }

        if (flag) {
            val facebookHandler = LoginHandlers.facebookHandler
            if (facebookHandler != null) {
                val facebookLoginClient = facebookHandler.client
                facebookLoginClient.loginCallback = loginCallback
                // Requests the email and public_profile read permissions; the reply reaches
                // loginCallback through the observer's callback manager.
                LoginManager.getInstance().logInWithReadPermissions(
                    facebookHandler.activity,
                    facebookLoginClient.facebookObserver.callbackManager,
                    listOf("email", "public_profile")
                )
            }
        } else {
            Toast.makeText(
                this,
                "Please install the Facebook app first",
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + "com.facebook.katana")
            )
            // The market scheme is tried first; if no installed app can handle it, the same intent
            // is switched to the Play Store web page.
            val resolveInfos =
                intent.resolveActivity(packageManager) != null
            if (resolveInfos) {
                startActivity(intent)
            } else {
                intent.setData(
                    Uri.parse(
                        ("https://play.google.com/store/apps/details?" + "id=" + "com.facebook.katana")
                    )
                )
                startActivity(intent)
            }
            Toast.makeText(
                this,
                "Please install the Facebook app first",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun loginWithGoogle() {
        Analytics.logEvent("adr_click_login_google")
        // isLoading is set before the sign-in task starts, so the isLoading observer receives true
        // first.
        getViewModel().isLoading.setValue(true)
        loginInProgress = true
        // The sign-in task runs in lifecycleScope, so it is cancelled when this activity is
        // destroyed.
        lifecycleScope.launch(block = GoogleSignInTask(this, null, 0))
    }

    /**
     * The replace is not added to the back stack, so Back does not return to the previous
     * fragment.
     */
    fun replaceFragment(fragment: BaseFragment<*, *>) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.navHost, fragment, null)
        transaction.commit()
    }

    /**
     * Builds the same LoginFragment as setupViews does, with the back-key flag taken from
     * fromMenu.
     */
    fun showLoginFragment() {
        val fragment = LoginFragment()
        val bundle = Bundle()
        bundle.putBoolean("isShowBackKey", fromMenu)
        fragment.arguments = bundle
        replaceFragment(fragment)
    }

    /** Launches One Tap's sign-in UI; its result is handled like [resultLauncher]'s. */
    val authResultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(),
        ResultCallbackHandler(this, 4)
    )
}
