package com.talsania.aiassistant.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.activities.LanguageActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.dialogs.DialogChooseAssistants
import com.talsania.aiassistant.ui.dialogs.RateDialogNew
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
import org.robolectric.shadows.ShadowLooper
import unnamed.RemoteAdConfig

/** The settings screen: each button opens what it should; the rating dialog takes its two ways. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val server = BackendServer.start(0)

    @Before
    fun setUp() { System.setProperty("aiassistant.backend.url", server.baseUrl()) }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("aiassistant.backend.url")
    }

    private fun open(): SettingAppActivity =
        Robolectric.buildActivity(SettingAppActivity::class.java).setup().get()

    private fun tap(activity: SettingAppActivity, id: Int): Intent? {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachButtonOpensWhatItShould() {
        val activity = open()

        val language = tap(activity, R.id.btnLanguage)!!
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra("FROM_MENU", false))

        assertEquals(PremiumActivity::class.java.name, tap(activity, R.id.btnPremium)!!.component!!.className)
        assertEquals(AuthenticationActivity::class.java.name, tap(activity, R.id.btnLogin)!!.component!!.className)

        val share = tap(activity, R.id.btnShareApp)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${activity.packageName}"))

        val privacy = tap(activity, R.id.btnPrivacy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(RemoteAdConfig.getPrivacyText(), privacy.dataString)
        val terms = tap(activity, R.id.btnTerm)!!
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(RemoteAdConfig.getTermsUrl(), terms.dataString)

        val feedback = tap(activity, R.id.btnFeedback)!!
        assertEquals(Intent.ACTION_SEND, feedback.action)
        assertEquals("Feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT))

        tap(activity, R.id.btnAIAssistant)
        val chooser = activity.supportFragmentManager.findFragmentByTag("DialogChooseAssistants")
        assertTrue(chooser is DialogChooseAssistants && (chooser as DialogFragment).dialog!!.isShowing)
    }

    private fun rate(stars: Float): Pair<SettingAppActivity, Intent?> {
        val activity = open()
        tap(activity, R.id.btnRate)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RateDialogNew>().single()
        val root = dialog.dialog!!.window!!.decorView
        root.findViewById<RatingBar>(R.id.rbRatingApp).rating = stars
        root.findViewById<TextView>(R.id.btnExit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun fiveStarsGoToTheStoreAndMarkTheAppRated() {
        val (activity, store) = rate(5f)
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertTrue(activity.getDiComponent().sharedPreferenceUtils.sharedPreferences.getBoolean("key_is_rated", false))
    }

    @Test
    fun twoStarsOpenTheFeedbackMail() {
        val (activity, mail) = rate(2f)
        assertEquals(Intent.ACTION_SEND, mail!!.action)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertFalse(activity.getDiComponent().sharedPreferenceUtils.sharedPreferences.getBoolean("key_is_rated", false))
    }
}
