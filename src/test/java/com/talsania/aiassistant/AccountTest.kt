package com.talsania.aiassistant

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.OnboardingActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentLoginBinding
import unnamed.PreferenceStore
import com.talsania.aiassistant.ui.fragments.authentications.LoginFragment
import com.talsania.aiassistant.ui.fragments.authentications.RegisterFragment
import com.talsania.aiassistant.ui.fragments.authentications.ResetPasswordFragment
import org.robolectric.shadows.ShadowToast
import com.talsania.aiassistant.ui.activities.EditProfileActivity
import com.talsania.aiassistant.ui.dialogs.DialogChangePassword
import com.talsania.aiassistant.ui.dialogs.DialogChangeProfile
import unnamed.DialogChangePasswordBinding
import unnamed.DialogChangeProfileBinding
import unnamed.EditProfileBinding
import unnamed.ActivitySettingAppBinding
import unnamed.AuthInterceptor
import unnamed.DialogLogoutAccountBinding
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.dialogs.DialogLogoutAccount

/** Sign-in and account screens driven as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = BackendServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        // The Facebook SDK fetches its app settings on its own; those requests go to a closed
        // local port, so nothing leaves 127.0.0.1.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("aiassistant.backend.url")
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    /** Registers a user straight at the stand-in. */
    private fun registerAtServer(username: String, email: String, password: String) {
        val c = URL(server.baseUrl() + "/aieverywhere/api/v1/auth/register").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"username":"$username","email":"$email","password":"$password"}""".toByteArray()) }
        assertEquals(200, c.responseCode)
        c.inputStream.readBytes()
    }

    private fun idle() {
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
    }

    private fun prefs(activity: android.app.Activity): PreferenceStore =
        (activity as com.talsania.aiassistant.base.BaseActivity<*, *>).appComponent().sharedPreferenceUtils

    private fun openLogin(): Pair<AuthenticationActivity, FragmentLoginBinding> {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.navHost) as LoginFragment
        return activity to fragment.binding!!
    }

    @Test
    fun logInWithARegisteredUserStoresTheLogin() {
        registerAtServer("ann", "ann@example.com", "secret1")
        val (activity, b) = openLogin()
        b.emailInput.setText("ann@example.com")
        b.passwordInput.setText("secret1")
        b.btnSignIn.performClick()
        idle()
        val store = prefs(activity)
        assertTrue(store.sharedPreferences.getBoolean("is_login_key", false))
        assertTrue(store.getLoginData().contains("ann@example.com"))
        assertTrue(store.userId.isNotEmpty())
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        registerAtServer("bob123", "bob@example.com", "secret1")
        val (activity, b) = openLogin()
        b.emailInput.setText("bob@example.com")
        b.passwordInput.setText("wrong-one")
        b.btnSignIn.performClick()
        idle()
        assertEquals("Incorrect password", b.tilPassword.error.toString())
        assertTrue(!prefs(activity).sharedPreferences.getBoolean("is_login_key", false))
    }

    @Test
    fun registerWithATakenEmailShowsIt() {
        registerAtServer("carol1", "carol@example.com", "secret1")
        val (activity, b) = openLogin()
        b.btnSignUp.performClick()
        idle()
        val register = activity.supportFragmentManager.findFragmentById(R.id.navHost) as RegisterFragment
        val r = register.binding!!
        r.nameInput.setText("Carol Two")
        r.usernameInput.setText("carol2")
        r.emailInput.setText("carol@example.com")
        r.passwordInput.setText("secret2")
        r.confirmInput.setText("secret2")
        r.btnSignUpToServer.performClick()
        idle()
        assertEquals(activity.getString(R.string.email_already_exists), r.emailInput.error.toString())
        assertTrue(!prefs(activity).sharedPreferences.getBoolean("is_login_key", false))
    }

    @Test
    fun resetPasswordReturnsToLogin() {
        registerAtServer("dave12", "dave@example.com", "secret1")
        val (activity, b) = openLogin()
        b.btnResetPassword.performClick()
        idle()
        val reset = activity.supportFragmentManager.findFragmentById(R.id.navHost) as ResetPasswordFragment
        reset.binding!!.passwordInput.setText("dave@example.com")
        reset.binding!!.btnResetPassword.performClick()
        idle()
        assertEquals(activity.getString(R.string.please_check_your_email), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.navHost) is LoginFragment)
    }

    /** Signs in through the login screen and opens the profile screen. */
    private fun openProfile(): EditProfileActivity {
        registerAtServer("erin12", "erin@example.com", "secret1")
        val (_, b) = openLogin()
        b.emailInput.setText("erin@example.com")
        b.passwordInput.setText("secret1")
        b.btnSignIn.performClick()
        idle()
        val profile = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        idle()
        return profile
    }

    @Test
    fun changeNameUpdatesTheStoredUser() {
        val profile = openProfile()
        val b = profile.getBinding() as EditProfileBinding
        assertEquals("erin12", b.tvUsername.text.toString())
        b.btnChangeFullname.performClick()
        idle()
        val dialog = profile.supportFragmentManager.fragments.filterIsInstance<DialogChangeProfile>().single()
        val d = dialog.binding as DialogChangeProfileBinding
        d.edtDataChange.setText("Erin Newname")
        d.btnConfirm.performClick()
        idle()
        assertTrue(prefs(profile).getLoginData().contains("Erin Newname"))
        assertEquals("Erin Newname", b.edtFullName.text.toString())
    }

    @Test
    fun changePasswordWithAWrongOldOneShowsTheMessage() {
        val profile = openProfile()
        val b = profile.getBinding() as EditProfileBinding
        b.btnChangePassword.performClick()
        idle()
        val dialog = profile.supportFragmentManager.fragments.filterIsInstance<DialogChangePassword>().single()
        val d = dialog.binding as DialogChangePasswordBinding
        d.oldPasswordInput.setText("not-mine")
        d.newPasswordInput.setText("secret2")
        d.confirmPasswordInput.setText("secret2")
        d.btnConfirm.performClick()
        idle()
        assertEquals("Your current password is incorrect", d.oldPasswordLayout.error.toString())
    }

    @Test
    fun logoutClearsTheLoginState() {
        registerAtServer("frank1", "frank@example.com", "secret1")
        val (_, b) = openLogin()
        b.emailInput.setText("frank@example.com")
        b.passwordInput.setText("secret1")
        b.btnSignIn.performClick()
        idle()
        val userToken = AuthInterceptor.token
        assertTrue(userToken.isNotEmpty() && userToken != "guest_user")
        val settings = Robolectric.buildActivity(SettingAppActivity::class.java).setup().get()
        idle()
        (settings.getBinding() as ActivitySettingAppBinding).btnLogin.performClick()
        idle()
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<DialogLogoutAccount>().single()
        (dialog.binding as DialogLogoutAccountBinding).btnConfirm.performClick()
        idle()
        val store = prefs(settings)
        assertTrue(!store.sharedPreferences.getBoolean("is_login_key", true))
        assertEquals("", store.getLoginData())
        // A cleared token falls back to the guest's.
        assertEquals("guest_user", AuthInterceptor.token)
    }
}
