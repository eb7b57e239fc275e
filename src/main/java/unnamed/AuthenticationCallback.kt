/*
 * Handles one authentication-screen event, picked by the id given at construction. Ids 0 and 2
 * toggle the loading indicator from a Boolean argument, and id 1 sends a finished login to the
 * next screen. Any other id treats the argument as a login response and stores its session data.
 * Each branch casts the argument without a check, so a null or wrongly typed value for that id
 * throws.
 */
package unnamed

import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResLoginBasic
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.OnboardingActivity
import com.google.gson.Gson

internal class AuthenticationCallback(private val activity: AuthenticationActivity, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.run {
            id.let { q ->
                when (q) {
                    2 -> {
                        ActivityUtils.hideKeyboard(this)
                        if (p1 as Boolean) showLoading() else hideLoading()
                    }

                    1 -> {
                        // Navigation happens only when the argument is true and the activity still
                        // has a login in progress; a false argument does nothing.
                        if (p1 as Boolean && loginInProgress) {
                            if (appComponent().preferenceStore().isFirstInstall()) {
                                ActivityUtils.startActivityWithExtras(this, OnboardingActivity::class.java, IntentSetup(11))
                            } else {
                                ActivityUtils.startActivityWithExtras(this, MainActivity::class.java, IntentSetup(11))
                            }
                            // After either screen is started, the sync-done flag is reset to
                            // false.
                            PrefsUtils.putBoolean(appComponent().preferenceStore().sharedPreferences, "is_sync_done_key", false)
                        }
                    }

                    0 -> {
                        if (p1 as Boolean) showLoading() else hideLoading()
                    }

                    else -> {
                        if ((p1 as ResLoginBasic).code == 200) {
                            val token = p1.data.access_token

                            val refresh_token = p1.data.refresh_token

                            // The access token reaches the interceptor before the response is
                            // saved as JSON and onLoginSuccess runs; a code other than 200 stores
                            // nothing and only shows a toast.
                            AuthInterceptor.setToken(token)

                                appComponent().preferenceStore().saveUserId(p1.data.user_info.user_id)

                            appComponent().preferenceStore().saveLoginData(Gson().toJson(p1))
                            onLoginSuccess()
                        } else {
                            Toast.makeText(this, getString(R.string.an_error_occurred_please_try_again_later), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
}
