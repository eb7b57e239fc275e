package unnamed

import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.fragments.authentications.ResetPasswordFragment

/**
 * Buttons of the password reset screen, by [index]: 0 (sign in) and 1 (back) both return to the
 * sign-in screen. Nothing happens without a listener.
 */
class ResetPasswordNavigationAction(@JvmField val fragment: ResetPasswordFragment, @JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        (fragment.listener as AuthenticationActivity?)?.showLoginFragment()
        return Unit
    }
}
