/*
 * Runs one of five login-screen actions, chosen by the index given at construction. Each action
 * works on the fragment's listener, cast to AuthenticationActivity. When the listener is null the
 * action does nothing, and every branch returns Unit.INSTANCE, as a Kotlin Function0 requires.
 */
package unnamed;

import android.os.Bundle;

import com.talsania.aiassistant.ui.activities.AuthenticationActivity;
import com.talsania.aiassistant.ui.fragments.authentications.LoginFragment;
import com.talsania.aiassistant.ui.fragments.authentications.RegisterFragment;
import com.talsania.aiassistant.ui.fragments.authentications.ResetPasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginNavigationAction implements Function0 {
    /**
     * 0 closes the activity, 1 opens password reset and 2 opens registration. 3 calls the first of
     * two login methods on the activity, and any other value calls the second.
     */
    public final int index;
    public final LoginFragment fragment;

    public LoginNavigationAction(LoginFragment loginFragment, int i) {
        this.index = i;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        LoginFragment loginFragment = this.fragment;
        switch (i) {
            case 0:
                // The listener is fetched when invoke runs, not at construction, so a listener set
                // or cleared after construction is the one used.
                ActivityHandle obj = loginFragment.getListener();
                if (obj != null) {
                    AuthenticationActivity authenticationActivity = (AuthenticationActivity) obj;
                    authenticationActivity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                ActivityHandle obj2 = loginFragment.getListener();
                if (obj2 != null) {
                    AuthenticationActivity authenticationActivity2 = (AuthenticationActivity) obj2;
                    // The analytics event is logged before the reset fragment replaces the current
                    // one, and the new fragment gets an empty Bundle as its arguments.
                    Analytics.logEvent("adr_click_forgot_password");
                    ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
                    resetPasswordFragment.setArguments(new Bundle());
                    authenticationActivity2.replaceFragment(resetPasswordFragment);
                }
                return Unit.INSTANCE;
            case 2:
                ActivityHandle obj3 = loginFragment.getListener();
                if (obj3 != null) {
                    AuthenticationActivity authenticationActivity3 = (AuthenticationActivity) obj3;
                    NativeType adType = NativeType.BANNER;
                    // Banner ads are loaded and the click is logged before the register fragment,
                    // also given empty arguments, is shown.
                    authenticationActivity3.loadBannerAds();
                    Analytics.logEvent("adr_click_signup");
                    RegisterFragment registerFragment = new RegisterFragment();
                    registerFragment.setArguments(new Bundle());
                    authenticationActivity3.replaceFragment(registerFragment);
                }
                return Unit.INSTANCE;
            case 3:
                ActivityHandle obj4 = loginFragment.getListener();
                if (obj4 != null) {
                    ((AuthenticationActivity) obj4).loginWithGoogle();
                }
                return Unit.INSTANCE;
            default:
                ActivityHandle obj5 = loginFragment.getListener();
                if (obj5 != null) {
                    ((AuthenticationActivity) obj5).loginWithFacebook();
                }
                return Unit.INSTANCE;
        }
    }
}
