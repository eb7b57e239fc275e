package com.talsania.aiassistant

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.fragments.authentications.LoginFragment
import java.net.HttpURLConnection
import java.net.URL
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetSelectIconCustom
import com.talsania.aiassistant.ui.dialogs.DialogConfirmDeletePrompt
import com.talsania.aiassistant.ui.dialogs.DialogUpdateApp
import com.talsania.aiassistant.ui.activities.OnboardingActivity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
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
import org.robolectric.annotation.Config

/** The prompt screens (MainPromtFragment on the main screen, AddPromptActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {
    private val server = BackendServer.start(0)
    private val userId = "user-prompts"

    @Before
    fun setUp() {
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        // The sign-in screen's Facebook SDK fetches its settings on its own; those requests go to
        // a closed local port, so nothing leaves 127.0.0.1.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        prefs().edit().putString("key_user_id", userId).commit()
    }

    @After
    fun tearDown() {
        unnamed.AppConfigHolder.config = com.talsania.aiassistant.datas.models.AppConfigModel() // the update test's config stays in this JVM
        stopKoin()
        server.stop()
        System.clearProperty("aiassistant.backend.url")
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    @Test
    fun gridShowsTheBackendsPrompts() {
        val fragment = openPrompts()
        val chips = fragment.binding.categoriesRecycler
        assertTrue(texts(chips).toString(), texts(chips).containsAll(listOf("My prompts", "Writing", "Work", "Study")))
        // Tap the "Writing" chip: its prompts fill the grid.
        chips.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layoutBackground).performClick()
        idle()
        layout(fragment.requireActivity().window.decorView)
        val grid = texts(fragment.binding.rcvPromptNoChange)
        assertTrue(grid.toString(), grid.containsAll(listOf("Write an email", "Short story", "Rewrite text")))
        // The prompt's icon is the picture the stand-in serves, fetched through the backend URL setting.
        idle()
        val icon = fragment.binding.rcvPromptNoChange.getChildAt(0).findViewById<ImageView>(R.id.imvPromt).drawable
        assertTrue("$icon", icon is BitmapDrawable)
    }

    @Test
    fun aSignedInUserCreatesTwoPromptsAndEditsOne() {
        signIn()
        val fragment = openPrompts()
        val main = fragment.requireActivity()
        // A prompt with no name is refused: its warning shows and the editor stays open.
        val (nameless, _) = newPrompt(fragment, "")
        nameless.binding.btnSave.performClick()
        idle()
        assertEquals(View.VISIBLE, nameless.binding.viewWarningName.visibility)
        assertFalse(nameless.isFinishing)

        createPrompt(fragment, "Haiku maker")
        createPrompt(fragment, "Old name")
        // Hold the second card, then "edit" in its popup: the editor opens with the prompt's data.
        popup(fragment, 2).findViewById<View>(R.id.btnEditPrompt).performClick()
        idle()
        val editing = shadowOf(main).nextStartedActivity
        val edit = Robolectric.buildActivity(AddPromptActivity::class.java, editing).setup().get()
        idle()
        assertEquals("Old name", edit.binding.edtPromptName.text.toString())
        edit.binding.edtPromptName.setText("New name")
        edit.binding.btnSave.performClick()
        idle()
        assertTrue(edit.isFinishing)
        shadowOf(main).receiveResult(editing, Activity.RESULT_OK, Intent())
        idle()
        layout(main.window.decorView)
        val names = listOf("Haiku maker", "Old name", "New name")
        assertEquals(listOf("Haiku maker", "New name"), texts(fragment.binding.rcvPrompt).filter { it in names })
        // A start with no cached categories shows what the stand-in holds.
        prefs().edit().remove("category_prompt_key").commit()
        assertEquals(listOf("Haiku maker", "New name"), texts(openPrompts().binding.rcvPrompt).filter { it in names })
    }

    @Test
    fun likeThenUnlikeFromThePopup() {
        signIn()
        val fragment = openPrompts()
        createPrompt(fragment, "Liked one")
        val like = fragment.getString(R.string.g3_like)
        val unlike = fragment.getString(R.string.g3_unlike)
        // The popup offers what the like reply left: like, then unlike, then like again.
        for ((offered, next) in listOf(like to unlike, unlike to like)) {
            val button = popup(fragment, 1).findViewById<TextView>(R.id.btnLikePrompt)
            assertEquals(offered, button.text.toString())
            button.performClick()
            idle()
            assertEquals(next, popup(fragment, 1).findViewById<TextView>(R.id.btnLikePrompt).text.toString())
        }
    }

    @Test
    fun deleteRemovesThePrompt() {
        signIn()
        val fragment = openPrompts()
        createPrompt(fragment, "Doomed one")
        assertTrue(texts(fragment.binding.rcvPrompt).contains("Doomed one"))
        popup(fragment, 1).findViewById<View>(R.id.btnDeletePrompt).performClick()
        idle()
        val confirm = fragment.childFragmentManager.fragments.filterIsInstance<DialogConfirmDeletePrompt>().single()
        confirm.requireView().findViewById<View>(R.id.btOk).performClick()
        idle()
        layout(fragment.requireActivity().window.decorView)
        val grid = texts(fragment.binding.rcvPrompt)
        assertFalse(grid.toString(), grid.contains("Doomed one"))
    }

    /** A dialog that was open when the screen turned (or the process was restored) is gone, and the screen works as before. */
    @Test
    fun aDialogOpenWhenTheScreenTurnsClosesAndTheScreenStays() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val shown = main.get().supportFragmentManager.fragments.filterIsInstance<MainPromtFragment>().single()
        createPrompt(shown, "Kept one")
        popup(shown, 1).findViewById<View>(R.id.btnDeletePrompt).performClick()
        idle()
        main.recreate()
        idle()
        val fragment = main.get().supportFragmentManager.fragments.filterIsInstance<MainPromtFragment>().single()
        assertTrue(fragment.childFragmentManager.fragments.none { it is DialogFragment })
        layout(main.get().window.decorView)
        assertTrue(texts(fragment.binding.rcvPrompt).contains("Kept one"))

        val add = Robolectric.buildActivity(AddPromptActivity::class.java, Intent(main.get(), AddPromptActivity::class.java)).setup()
        idle()
        add.get().binding.btnAddIcon.performClick()
        idle()
        add.recreate()
        idle()
        assertTrue(add.get().supportFragmentManager.fragments.none { it is DialogFragment })
        add.get().binding.btnAddIcon.performClick()
        idle()
        assertEquals(1, add.get().supportFragmentManager.fragments.count { it is BottomsheetSelectIconCustom })
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // the screen the test lays the views out on
    fun dragReordersThePromptsOnTheServer() {
        signIn()
        val fragment = openPrompts()
        createPrompt(fragment, "First one")
        createPrompt(fragment, "Second one")
        val grid = fragment.binding.rcvPrompt
        assertEquals(listOf("First one", "Second one"), texts(grid).filter { it.endsWith(" one") })

        // Hold the second card, drag it onto the first and let go, as a finger does.
        val from = grid.findViewHolderForAdapterPosition(2)!!.itemView
        val to = grid.findViewHolderForAdapterPosition(1)!!.itemView
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, view: View, dx: Float = 0f) = grid.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.left + view.width / 2f + dx, view.top + view.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, from)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        for (step in 1..3) touch(MotionEvent.ACTION_MOVE, to, step * 20f).also { idle() }
        touch(MotionEvent.ACTION_UP, to)
        idle()
        // The order goes to the server after the pause the screen waits (2 s). A start with no
        // cached categories then shows the server's order.
        Thread.sleep(2500)
        idle()
        prefs().edit().remove("category_prompt_key").commit()
        assertEquals(listOf("Second one", "First one"), texts(openPrompts().binding.rcvPrompt).filter { it.endsWith(" one") })
    }

    @Test
    fun aNewerVersionInTheConfigShowsTheUpdateDialog() {
        // The remote config names version 99 (the app is 21); onboarding loads it.
        prefs().edit().putString("app_config_android", """{"lastVersionCode":99,"showUpdate":true,"updateMessage":"Version 99 is out","updateURL":"https://example.invalid/update"}""").commit()
        Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        idle()
        val main = openPrompts().requireActivity()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogUpdateApp>().single()
        assertEquals("Version 99 is out", dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.invalid/update", opened.action to opened.dataString)
        assertTrue(prefs().getBoolean("key_is_show_dialog_update_app", false))
        // Its closing runs the first-open steps that its showing held back.
        assertTrue(prefs().getBoolean("key_is_show_dialog_ask_permission_first_open_app", false))
    }

    @Test
    fun firstOpenTooltipsShowOnceEach() {
        signIn()
        createPrompt(openPrompts(), "Own one")
        // The first open with a prompt of the user's: the create-prompt tooltip, then on a tap the
        // pre-made-prompts one; each marks itself shown.
        prefs().edit().remove("key_is_show_dialog_ask_permission_first_open_app").commit()
        openPrompts()
        val titles = mutableListOf<String>()
        repeat(3) {
            val tip = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            if (tip is unnamed.TooltipDialog && tip.isShowing) {
                titles += tip.findViewById<TextView>(R.id.title).text.toString()
                tip.findViewById<View>(R.id.tooltip_dialog_content_view).performClick()
                idle()
            }
        }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(app.getString(R.string.create_custom_prompts_tailored_to_your_preferences), app.getString(R.string.use_pre_made_prompts_for_various_tasks_and_workflows)), titles)
        assertTrue(prefs().getBoolean("key_is_show_tooltip_add_prompt", false) && prefs().getBoolean("key_is_show_tooltip_use_prompt", false))
    }

    /** Signs in on the app's sign-in screen as a user the stand-in knows; the user is premium (the pref the code reads). */
    private fun signIn() {
        val register = URL(server.baseUrl() + "/aieverywhere/api/v1/auth/register").openConnection() as HttpURLConnection
        register.requestMethod = "POST"
        register.doOutput = true
        register.outputStream.use { it.write("""{"username":"pat","email":"pat@example.com","password":"secret1"}""".toByteArray()) }
        assertEquals(200, register.responseCode)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        idle()
        val login = (auth.supportFragmentManager.findFragmentById(R.id.navHost) as LoginFragment).binding!!
        login.emailInput.setText("pat@example.com")
        login.passwordInput.setText("secret1")
        login.btnSignIn.performClick()
        idle()
        prefs().edit().putBoolean("isAppPurchased", true).commit()
    }

    /** Taps the plus card, picks an icon and types a prompt named [name]; returns the editor, unsaved, and its intent. */
    private fun newPrompt(fragment: MainPromtFragment, name: String): Pair<AddPromptActivity, Intent> {
        fragment.binding.rcvPrompt.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardViewRoot).performClick()
        idle()
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(AddPromptActivity::class.java.name, intent.component!!.className)
        val add = Robolectric.buildActivity(AddPromptActivity::class.java, intent).setup().get()
        idle()
        add.binding.btnAddIcon.performClick()
        idle()
        val icons = add.supportFragmentManager.fragments.filterIsInstance<BottomsheetSelectIconCustom>().single().requireView().findViewById<RecyclerView>(R.id.iconList)
        layout(icons.rootView)
        icons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        add.binding.edtPromptName.setText(name)
        add.binding.edtPromptDescription.setText("A prompt.")
        add.binding.edtPromptCommand.setText("Answer: ")
        return add to intent
    }

    /** Saves a new prompt; its editor's result goes back to the grid, which fetches the categories again. */
    private fun createPrompt(fragment: MainPromtFragment, name: String) {
        val main = fragment.requireActivity()
        val (add, intent) = newPrompt(fragment, name)
        add.binding.btnSave.performClick()
        idle()
        assertTrue(add.isFinishing)
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, Intent())
        idle()
        layout(main.window.decorView)
        // One chip is selected: the category whose grid shows.
        assertEquals(listOf(fragment.category.id), fragment.adapterCatePromts.currentList.filter { it.isSelected }.map { it.id })
    }

    /** Holds the grid's card at [position]; returns its popup. */
    private fun popup(fragment: MainPromtFragment, position: Int): View {
        layout(fragment.requireActivity().window.decorView)
        fragment.binding.rcvPrompt.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cardViewRoot).performLongClick()
        idle()
        return fragment.popupWindow.contentView
    }

    private fun openPrompts(): MainPromtFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainPromtFragment>().single()
        layout(activity.window.decorView)
        return fragment
    }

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
