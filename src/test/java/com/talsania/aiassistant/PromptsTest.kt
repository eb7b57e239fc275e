package com.talsania.aiassistant

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The prompt screens (MainPromtFragment on the main screen, AddPromptActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {
    private val server = BackendServer.start(0)
    private val userId = "user-prompts"

    @Before
    fun setUp() {
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        prefs().edit().putString("key_user_id", userId).commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("aiassistant.backend.url")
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
