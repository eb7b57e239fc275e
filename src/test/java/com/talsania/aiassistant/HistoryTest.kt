package com.talsania.aiassistant

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.dialogs.DialogEditNameConversation
import com.talsania.aiassistant.ui.fragments.authentications.LoginFragment
import com.talsania.aiassistant.ui.fragments.authentications.RegisterFragment
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The history tab of the main screen (HistoryGroupChatFragment) against the backend stand-in, for a user who registered in the app. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val server = BackendServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        // The sign-up screen's Facebook SDK fetches its settings on its own; those requests go to
        // a closed local port, so nothing leaves 127.0.0.1.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        prefs().edit().putInt("count_remaining_use_chat_key", 5).putLong("last_accessed_data_key_2", System.currentTimeMillis()).commit()
        signUp()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("aiassistant.backend.url")
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    /** The user registers in the app: sign-in screen, "sign up", the form, then its button. */
    private fun signUp() {
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        idle()
        (auth.supportFragmentManager.findFragmentById(R.id.navHost) as LoginFragment).binding!!.btnSignUp.performClick()
        idle()
        val form = (auth.supportFragmentManager.findFragmentById(R.id.navHost) as RegisterFragment).binding!!
        form.nameInput.setText("Hal Story")
        form.usernameInput.setText("halstory")
        form.emailInput.setText("hal@example.com")
        form.passwordInput.setText("secret1")
        form.confirmInput.setText("secret1")
        form.btnSignUpToServer.performClick()
        idle()
    }

    @Test
    fun chatsShowInTheList() {
        chat("What is a cat")
        chat("What is a dog")
        val history = openHistory()
        val list = texts(history.binding.rcHistoryChat)
        assertTrue(list.toString(), list.any { it.contains("What is a cat") } && list.any { it.contains("What is a dog") })
    }

    @Test
    fun renameChangesTheName() {
        chat("What is a cat")
        val history = openHistory()
        val dialog = rename(history, "Cats")
        idle()
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        assertTrue(serverHistory(), serverHistory().contains("\"conversation_name\":\"Cats\""))
        layout(history.requireActivity().window.decorView)
        assertTrue(texts(history.binding.rcHistoryChat).toString(), texts(history.binding.rcHistoryChat).contains("Cats"))
    }

    @Test
    fun emptyNameIsRefused() {
        chat("What is a cat")
        val history = openHistory()
        val before = serverHistory()
        val dialog = rename(history, "")
        idle()
        assertTrue(dialog.isAdded)
        assertEquals("Name cannot be empty", dialog.requireView().findViewById<EditText>(R.id.tvNamegroup).error?.toString())
        assertEquals(before, serverHistory())
    }

    @Test
    fun deleteRemovesIt() {
        chat("What is a cat")
        chat("What is a dog")
        val history = openHistory()
        row(history, "What is a cat").findViewById<View>(R.id.btnMore).performClick()
        idle()
        history.popupWindow.contentView.findViewById<View>(R.id.btnDeleteConversation).performClick()
        idle()
        layout(history.requireActivity().window.decorView)
        val list = texts(history.binding.rcHistoryChat)
        assertFalse(list.toString(), list.any { it.contains("What is a cat") })
        assertTrue(list.toString(), list.any { it.contains("What is a dog") })
        assertFalse(serverHistory(), serverHistory().contains("What is a cat"))
    }

    /** Opens the item's popup, taps rename, types [name] and OK; returns the dialog. */
    private fun rename(history: HistoryGroupChatFragment, name: String): DialogEditNameConversation {
        row(history, "What is a cat").findViewById<View>(R.id.btnMore).performClick()
        idle()
        history.popupWindow.contentView.findViewById<View>(R.id.btnRenameConversation).performClick()
        idle()
        val dialog = history.childFragmentManager.fragments.filterIsInstance<DialogEditNameConversation>().single()
        dialog.requireView().findViewById<EditText>(R.id.tvNamegroup).setText(name)
        dialog.requireView().findViewById<View>(R.id.btOk).performClick()
        return dialog
    }

    private fun row(history: HistoryGroupChatFragment, text: String): View {
        val rcv = history.binding.rcHistoryChat
        return (0 until rcv.childCount).map { rcv.getChildAt(it) }.first { r -> texts(r).any { it.contains(text) } }
    }

    /** Makes a conversation through the chat screen: one message and its answer. */
    private fun chat(text: String) {
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)).setup().get()
        Thread.sleep(1100)
        chat.getBinding().edtMessage.setText(text)
        chat.getBinding().sendBtn.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (chat.messageList.none { it.role == "assistant" } && System.currentTimeMillis() < end) idle()
    }

    private fun openHistory(): HistoryGroupChatFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HistoryGroupChatFragment>().single()
        // A pull fetches the conversations.
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(fragment.binding.swipeHistory) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        layout(activity.window.decorView)
        return fragment
    }

    private fun serverHistory(): String =
        (java.net.URL(server.baseUrl() + "/aieverywhere/api/v1/conversation/me/brief/" + prefs().getString("key_user_id", "")).openConnection() as java.net.HttpURLConnection)
            .inputStream.bufferedReader().readText()

    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun idle() {
        repeat(10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
    }

    private fun prefs() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.getString(R.string.app_name), 0) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
