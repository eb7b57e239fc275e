/*
 * Runs the actions behind the settings screen's controls, with an integer case picked at
 * construction choosing the action when the handler is invoked. Most actions log an analytics
 * event and then open a screen, a URL, a dialog or a toast, reading login, rating and premium
 * state from the shared preferences of the activity's component. Handlers also build other
 * handlers: case 5 runs case 3, and case 6 gives a case 4 handler to the logout dialog. invoke
 * returns Unit except in case 0, which returns whatever checkOpenMain gives back.
 */
package unnamed

import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.EditProfileActivity
import com.talsania.aiassistant.ui.activities.LanguageActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.dialogs.DialogChooseAssistants
import com.talsania.aiassistant.ui.dialogs.DialogLogoutAccount
import com.talsania.aiassistant.ui.dialogs.RateDialogNew
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * A no-argument callback whose case stays fixed; any case above 11 or below 0 opens the privacy
 * URL.
 */
class SettingAppClickHandler(private val activity: SettingAppActivity, case: Int): Function0<Any?> {
    private val case: Int = case

    override fun invoke(): Any? {
        when (case) {
            0 -> {
                // finish is passed as the callback, so checkOpenMain decides whether and when the
                // screen closes.
                return activity.checkOpenMain { activity.finish() }
            }

            1 -> {
                Analytics.logEvent("adr_click_term_in_setting")
                FileUtils.openUrl(context = activity, RemoteAdConfig.getTermsUrl())
            }

            2 -> {
                Analytics.logEvent("adr_click_rate_in_setting")
                // The dialog is created with a no-op callback before the rated flag is checked,
                // and it is shown only while key_is_rated is false; once the flag is true, the
                // user gets a thank-you toast instead.
                val dialog = RateDialogNew(activity, { _, _ -> })
                val sharedPreferences = activity.getDiComponent().sharedPreferenceUtils.sharedPreferences

                val isRate = sharedPreferences.getBoolean("key_is_rated", false)
                if (isRate) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.thank_you_for_rating_us),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    dialog.show(activity.supportFragmentManager, dialog.tag)
                }
            }

            3 -> {
                activity.finish()
            }

            4 -> {
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .build()
                val googleSignInClient = GoogleSignIn.getClient(activity, gso)
                // Google sign-out is started and not awaited, so the local state below is cleared
                // whatever its result.
                googleSignInClient.signOut()

                AuthInterceptor.setToken("")
                activity.getDiComponent().giftDataStore.clearUserInfo()

                val sharedPreferenceUtils = activity.getDiComponent().sharedPreferenceUtils
                // The stored user id is set to the value kept under idUserInforUnique, or to an
                // empty string when that key is missing.
                val idUserInforUnique = sharedPreferenceUtils.sharedPreferences.getString("idUserInforUnique", "") ?: ""
                sharedPreferenceUtils.saveUserId(idUserInforUnique)
                sharedPreferenceUtils.token = ""

                // apply writes the cleared login flag asynchronously: later reads of this
                // SharedPreferences see it at once, but it reaches disk later.
                sharedPreferenceUtils.sharedPreferences.edit().apply {
                    putBoolean("is_login_key", false)
                    apply()
                }
                sharedPreferenceUtils.setUserEmail("")
                // The loading dialog is hidden 2500 ms after all local login state has been
                // cleared.
                activity.handler.postDelayed({ activity.hideLoading() }, 2500)
            }

            5 -> {
                // The screen has no confirm dialog, so case 3 (finish) runs at once.
                SettingAppClickHandler(activity, case = 3)()
            }

            6 -> {
                // Counts as logged in only when the login flag is set and the access token is
                // non-empty. Otherwise the authentication screen opens.
                if(activity.getDiComponent().sharedPreferenceUtils.sharedPreferences.getBoolean("is_login_key", false) && activity.getDiComponent().sharedPreferenceUtils.getAccessToken().isNotEmpty()) {
                    Analytics.logEvent("adr_click_logout_setting")
                    // The dialog is given the case 4 sign-out handler as its first argument.
                    val mDialogLogoutAccount =
                        DialogLogoutAccount(SettingAppClickHandler(activity, case = 4), IndexedInitializer(case = 4))
                    mDialogLogoutAccount.show(
                        activity.supportFragmentManager,
                        mDialogLogoutAccount.tag
                    )
                } else {
                    Analytics.logEvent("adr_click_login_setting")
                    // A user who is not logged in is sent to authentication, with extras from
                    // LambdaSwitch kind 7.
                    ActivityUtils.startActivityWithExtras(activity,
                        AuthenticationActivity::class.java, LambdaSwitch(kind = 7)
                    )
                }
            }

            7 -> {
                // Only the login flag is checked here, not the access token as in case 6; without
                // the flag, a tap does nothing.
                if(activity.getDiComponent().sharedPreferenceUtils.sharedPreferences.getBoolean("is_login_key", false)) {
                    ActivityUtils.startActivityWithExtras(activity,
                        EditProfileActivity::class.java, LambdaSwitch(kind = 11)
                    )
                }
            }

            8 -> {
                Analytics.logEvent("adr_click_language_in_setting")
                ActivityUtils.startActivityWithExtras(activity,
                    LanguageActivity::class.java, LambdaSwitch(kind = 6)
                )
            }

            9 -> {
                // Premium users get a toast; all others log two events and open the premium
                // screen.
                if(activity.getDiComponent().sharedPreferenceUtils.isPremium()) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.you_are_already_a_premium_member),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Analytics.logEvent("adr_Click_premium")
                    Analytics.logEvent("adr_click_premium_in_setting")
                    ActivityUtils.startActivityWithExtras(activity,
                        PremiumActivity::class.java, LambdaSwitch(kind = 11)
                    )
                }
            }

            10 -> {
                Analytics.logEvent("adr_click_aiassistant_in_setting")
                val onAccept = IndexedInitializer(case = 5)
                val onDismiss = IndexedInitializer(case = 6)
                val dialog = DialogChooseAssistants()
                // Choosing a provider in the dialog runs the IndexedInitializer built with case 5.
                dialog.onProviderSelected = { onAccept() }
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }

            11 -> {
                Analytics.logEvent("adr_click_share_app_in_setting")
                FileUtils.shareApp(context = activity)
            }

            else -> {
                Analytics.logEvent("adr_click_privacy_in_setting")
                FileUtils.openUrl(context = activity, RemoteAdConfig.getPrivacyText())
            }
        }

        // Every branch except case 0 falls through to here, so callers get Unit.
        return Unit
    }
}
