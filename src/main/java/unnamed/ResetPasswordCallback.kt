/*
 * Reacts to a password-reset request. Kind 0 receives a loading flag, hides the keyboard, and
 * shows or dismisses the loading dialog. Any other kind receives the server response and shows a
 * toast, returning to the login screen only on success.
 */
package unnamed

import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResResetPassword
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.fragments.authentications.ResetPasswordFragment

class ResetPasswordCallback(
    val fragment: ResetPasswordFragment,
    private val kind: Int
): Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val loading = p1 as Boolean
                fragment.hideKeyboard()
                if (loading) {
                    fragment.showLoadingDialog()
                } else {
                    fragment.dismissLoadingDialog()
                }
            }
            else -> {
                // A kind other than 0 with an argument that is not a ResResetPassword throws on
                // this cast.
                val resetPassword = p1 as ResResetPassword
                val code = resetPassword.code
                // Only exactly 200 counts as success, and other 2xx codes show the error toast. On
                // success, a null listener skips navigation, while a listener that is not an
                // AuthenticationActivity throws on the cast.
                if (code == 200){
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.please_check_your_email),
                        Toast.LENGTH_LONG
                    ).show()
                    (fragment.listener as AuthenticationActivity?)?.showLoginFragment()
                }else{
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
