package unnamed

import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.fragments.authentications.RegisterFragment

/**
 * Buttons of the sign-up screen, by [index]: 0 (sign in) and 1 (back) return to the sign-in
 * screen, 2 starts Google login, anything else starts Facebook login. Nothing happens without a
 * listener.
 */
class RegisterNavigationAction(@JvmField val fragment: RegisterFragment, @JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = fragment.listener as AuthenticationActivity? ?: return Unit
        when (index) {
            0, 1 -> activity.showLoginFragment()
            2 -> activity.loginWithGoogle()
            else -> activity.loginWithFacebook()
        }
        return Unit
    }
}
