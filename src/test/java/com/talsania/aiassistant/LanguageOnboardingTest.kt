package com.talsania.aiassistant

import android.content.Context
import android.os.Looper
import backend.BackendServer
import com.talsania.aiassistant.ui.activities.LanguageActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.OnboardingActivity
import com.talsania.aiassistant.ui.activities.SelectLoginActivity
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
import org.robolectric.shadows.ShadowDialog
import unnamed.LanguageBinding
import unnamed.LanguageViewHolder
import unnamed.TooltipDialog

/** The first-run path after the entry screen: language choice, then onboarding, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageOnboardingTest {
    private val server = BackendServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("aiassistant.backend.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("aiassistant.backend.url")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)

    /** Lets the main looper run until [done] holds: list diffs and HTTP replies arrive from other threads. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun prefs() = RuntimeEnvironment.getApplication().let {
        it.getSharedPreferences(it.getString(R.string.app_name), Context.MODE_PRIVATE)
    }

    /** Builds the view binding the activity inflated, from its content view. */
    private fun languageBinding(activity: LanguageActivity) =
        LanguageBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun choosingALanguageAndAcceptingStoresItsCodeAndOpensOnboarding() {
        val select = Robolectric.buildActivity(SelectLoginActivity::class.java).setup().get()
        select.findViewById<android.view.View>(R.id.btnNext).performClick()
        val toLanguage = shadowOf(select).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)

        val screen = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        idle()
        val binding = languageBinding(screen)
        waitFor { binding.rvLanguage.findViewHolderForAdapterPosition(1) != null }
        val row = binding.rvLanguage.findViewHolderForAdapterPosition(1) as LanguageViewHolder
        val chosen = row.binding.tvLanguage.text.toString()
        row.binding.btnMain.performClick()
        idle()
        binding.btnAccept2.performClick()
        idle()

        val code = prefs().getString("selectedLanguageCode", "")!!
        val expected = unnamed.LanguageEnum.entries[1]
        assertEquals(screen.getString(expected.languageName), chosen)
        assertEquals(expected.languageCode, code)
        assertEquals(code, AIAnywhereApplication.instance.languageCode)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun acceptingWithNoLanguageChosenShowsTheHintAndStays() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        waitFor { languageBinding(screen).rvLanguage.findViewHolderForAdapterPosition(0) != null }
        languageBinding(screen).btnAccept2.performClick()
        idle()

        val hint = ShadowDialog.getLatestDialog() as TooltipDialog
        assertTrue(hint.isShowing)
        assertEquals(screen.getString(R.string.please_select_a_language_to_continue_using_the_application), hint.contentView.text.toString())
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), OnboardingActivity::class.java.name in started)
        assertFalse(screen.isFinishing)
        assertEquals("", prefs().getString("selectedLanguageCode", ""))
    }

    @Test
    fun walkingOnboardingToItsEndOpensTheMainScreenWithCategoriesCached() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        val next = screen.findViewById<android.view.View>(R.id.btnNext)
        val skip = screen.findViewById<android.view.View>(R.id.btnNext2)
        next.performClick()   // page 1 -> 2
        skip.performClick()   // page 2 -> 3
        Thread.sleep(600)     // the buttons ignore a second tap within half a second
        next.performClick()   // leaves from the last page
        idle()
        // The category request runs on OkHttp's threads; its reply is saved back on the main thread.
        waitFor { !prefs().getString("category_prompt_key", "").isNullOrEmpty() }

        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        val cached = prefs().getString("category_prompt_key", "")!!
        assertTrue("categories cached: $cached", cached.contains("\"category_name\":\"Writing\""))
    }
}
