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
import org.junit.Assert.assertFalse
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
import unnamed.ActivityOnboardingBinding
import unnamed.ActivitySettingAppBinding
import unnamed.AuthInterceptor
import unnamed.DialogLogoutAccountBinding
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.dialogs.DialogLogoutAccount
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.ViewGroup
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.dialogs.DialogLoading
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment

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
        assertFalse(b.btnBack.isShown) // opened on the way in, not from the menu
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
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.findFragmentByTag("DialogLoading"))
        assertTrue(!prefs(activity).sharedPreferences.getBoolean("is_login_key", false))
    }

    @Test
    fun registerRefusesATakenEmailThenKeepsTheNewUsersIdForHistory() {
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

        // With a free email the account is made and the new user's id kept, so the chat lands in
        // that user's history.
        r.emailInput.setText("carol2@example.com")
        r.btnSignUpToServer.performClick()
        idle()
        assertTrue(prefs(activity).sharedPreferences.getBoolean("is_login_key", false))
        assertTrue(serverUser().contains(""""uuid":"${prefs(activity).userId}""""))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(activity, ChatActivity::class.java)).setup().get()
        idle()
        chat.getBinding().edtMessage.setText("What is a cat")
        chat.getBinding().sendBtn.performClick()
        repeat(5) { if (chat.messageList.none { it.role == "assistant" }) idle() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val history = main.supportFragmentManager.fragments.filterIsInstance<HistoryGroupChatFragment>().single()
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(history.binding.swipeHistory) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        main.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertTrue(texts(history.binding.rcHistoryChat).any { it.contains("What is a cat") })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The signed-in user as the stand-in holds it. */
    private fun serverUser(): String {
        val c = URL(server.baseUrl() + "/aieverywhere/api/v1/user/info").openConnection() as HttpURLConnection
        c.setRequestProperty("access-token", AuthInterceptor.token)
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun googleSignInEndsInItsFailurePathWithTheLoadingDialogGone() {
        val (activity, b) = openLogin()
        b.btnGoogle.performClick()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DialogLoading") is DialogLoading)
        // Play services is not on this host: the sign-in request fails.
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DialogLoading"))
        assertEquals(activity.getString(R.string.an_error_occurred_please_try_again_later), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun facebookSignInOpensItsLoginScreenAndComesBackCancelled() {
        val (activity, b) = openLogin()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        b.btnFacebook.performClick()
        idle()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component!!.className)
        // Facebook's login screen hands on to its browser tab; the user backs out of it.
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, login.intent)
        shadowOf(facebook.get()).setCallingActivity(activity.componentName)
        facebook.setup()
        idle()
        val tab = shadowOf(facebook.get()).nextStartedActivityForResult
        assertEquals(CustomTabMainActivity::class.java.name, tab.intent.component!!.className)
        shadowOf(facebook.get()).receiveResult(tab.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(facebook.get().isFinishing)
        shadowOf(activity).receiveResult(login.intent, shadowOf(facebook.get()).resultCode, shadowOf(facebook.get()).resultIntent)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DialogLoading"))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.navHost) is LoginFragment)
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

    /** Signs in through the login screen and opens the profile from the settings screen. */
    private fun openProfile(): EditProfileActivity {
        registerAtServer("erin12", "erin@example.com", "secret1")
        signIn("erin@example.com", "secret1")
        val settings = Robolectric.buildActivity(SettingAppActivity::class.java).setup().get()
        idle()
        (settings.getBinding() as ActivitySettingAppBinding).btnChangeAvatar.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)
        val profile = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        idle()
        return profile
    }

    private fun signIn(email: String, password: String): FragmentLoginBinding {
        val (_, b) = openLogin()
        b.emailInput.setText(email)
        b.passwordInput.setText(password)
        b.btnSignIn.performClick()
        idle()
        return b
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
        assertTrue(serverUser().contains(""""full_name":"Erin Newname""""))
        assertEquals("Erin Newname", b.edtFullName.text.toString())
    }

    @Test
    fun changePasswordRefusesAWrongOldOneThenTheNewOneSignsIn() {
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
        d.oldPasswordInput.setText("secret1")
        d.btnConfirm.performClick()
        idle()
        assertTrue(!dialog.isAdded)
        // The stand-in now refuses the old password, and the new one starts a new session.
        val token = AuthInterceptor.token
        assertEquals("Incorrect password", signIn("erin@example.com", "secret1").tilPassword.error.toString())
        assertEquals(token, AuthInterceptor.token)
        signIn("erin@example.com", "secret2")
        assertTrue(AuthInterceptor.token != token)
    }

    @Test
    fun logoutClearsTheLoginStateAndTheNextSignInSkipsOnboarding() {
        registerAtServer("frank1", "frank@example.com", "secret1")
        signIn("frank@example.com", "secret1")
        // The first sign-in opens onboarding; the user goes through its three pages.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        repeat(3) { (onboarding.getBinding() as ActivityOnboardingBinding).btnNext.performClick(); idle() }
        val userToken = AuthInterceptor.token
        assertTrue(userToken.isNotEmpty() && userToken != "guest_user")
        val settings = Robolectric.buildActivity(SettingAppActivity::class.java).setup().get()
        idle()
        val s = settings.getBinding() as ActivitySettingAppBinding
        assertEquals("frank@example.com", s.tvEmail.text.toString())
        s.btnLogin.performClick()
        idle()
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<DialogLogoutAccount>().single()
        (dialog.binding as DialogLogoutAccountBinding).btnConfirm.performClick()
        idle()
        val store = prefs(settings)
        assertTrue(!store.sharedPreferences.getBoolean("is_login_key", true))
        assertEquals("", store.getLoginData())
        assertEquals(View.GONE, s.tvEmail.visibility)
        // A cleared token falls back to the guest's.
        assertEquals("guest_user", AuthInterceptor.token)
        signIn("frank@example.com", "secret1")
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
