/*
 * Observes a LoginFragment's login flow. Mode 0 takes a loading flag and shows or dismisses the
 * dialog; every other mode takes a ResLoginBasic and branches on its code. A 200 stores the access
 * token, the user id and the whole response as JSON, then notifies the host activity. Other codes
 * end loading and put the message on the password field, adding a toast unless the code is 401.
 */
package unnamed

import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResLoginBasic
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.fragments.authentications.LoginFragment
import com.google.gson.Gson

/**
 * Mode 0 reacts to the loading state; any other mode handles the result of a login request.
 */
class LoginResultHandler(
    @JvmField val fragment: LoginFragment,
    @JvmField val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The value must be a Boolean. The inputs always lose focus before the show or
                // hide.
                val isLoading = value as Boolean
                // Throws NullPointerException if binding is null.
                fragment.clearAllFocus(fragment.binding!!.root)
                if (isLoading) {
                    fragment.showLoadingDialog()
                } else {
                    fragment.dismissLoadingDialog()
                }
            }

            else -> {
                val mResLoginBasic = value as ResLoginBasic
                when (mResLoginBasic.code) {
                    200 -> {
                        /** Status 200 OK */
                        TokenStore.saveAccessToken(mResLoginBasic.data.access_token)
                        // With no refresh token this throws IllegalStateException after the access
                        // token is already saved, so the user id and login data are then not
                        // saved.
                        checkNotNull(mResLoginBasic.data.refresh_token)
                        fragment.getDiComponent().preferences().saveUserId(mResLoginBasic.data.user_info.user_id)
                        fragment.getDiComponent().preferences()
                            .saveLoginData(Gson().toJson(mResLoginBasic))
                        val listener = fragment.listener
                        // With no listener, the data is saved but no success call is made. A
                        // listener that is not an AuthenticationActivity throws
                        // ClassCastException.
                        if (listener != null) {
                            (listener as AuthenticationActivity).onLoginSuccess()
                        }
                    }

                    401 -> {
                        /** Status 401 Unauthorized */
                        fragment.getViewModel().loadingLogin.setValue(false)
                        (fragment.binding!! as FragmentLoginBinding).tilPassword.error = mResLoginBasic.message
                    }

                    else -> {
                        fragment.getViewModel().loadingLogin.setValue(false)
                        (fragment.binding!! as FragmentLoginBinding).tilPassword.error = mResLoginBasic.message
                        Toast.makeText(
                            fragment.requireActivity(),
                            fragment.getString(R.string.an_error_occurred_please_try_again_later),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
