/*
 * Handles registration events for a RegisterFragment. Type 0 receives a Boolean that shows or
 * dismisses the loading dialog. Any other type receives a ResRegister response. Code 200 stores
 * the access token in AuthInterceptor, saves the whole response as JSON in preferences and
 * notifies the hosting AuthenticationActivity. Codes 1001 and 1000 toast and mark the username or
 * email field, and other codes only toast.
 */
package unnamed

import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResRegister
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.fragments.authentications.RegisterFragment
import com.google.gson.Gson

class RegisterCallback(
    val fragment: RegisterFragment,
    val type: Int
):Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // A non-Boolean argument makes this cast throw.
                if (p1 as Boolean) {
                    fragment.showLoadingDialog()
                } else {
                    fragment.dismissLoadingDialog()
                }
            }
            else -> {
                val res = p1 as ResRegister
                // The keyboard is hidden for every response, whatever its code.
                fragment.hideKeyboard()
                if (res.code == 200) {
                    AuthInterceptor.setToken(res.data.access_token)
                    val refreshToken = res.data.refresh_token
                    // The full response is serialized, so the stored JSON includes both tokens.
                    fragment.getDiComponent().preferences().saveRegisterData(Gson().toJson(res))

                    (fragment.listener as AuthenticationActivity?)?.onLoginSuccess()
                } else if (res.code == 1001) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.an_error_occurred_please_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    // Requires a live binding, so this throws if the fragment's view is already
                    // gone.
                    fragment.binding!!.usernameInput.error = fragment.getString(R.string.username_already_exists)
                } else if (res.code == 1000) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.an_error_occurred_please_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    fragment.binding!!.emailInput.error = fragment.getString(R.string.email_already_exists)
                } else {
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
