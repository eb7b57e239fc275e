package com.talsania.aiassistant.premium

import android.os.Looper
import backend.BackendServer
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetViewRewardAds
import com.talsania.aiassistant.ui.fragments.mainactivities.ChatMainFragment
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
import unnamed.MainBinding

/** The reward sheet: with no chats left, watching an ad loads the rewarded ad; the ad never fills, so the sheet closes with no reward. */
@RunWith(RobolectricTestRunner::class)
class RewardAdsTest {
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    @Test
    fun aRewardedAdWithNoFillClosesTheSheetWithNoReward() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (main.binding as MainBinding).layoutBottomNav.btnNavToChat.performClick(); idle()
        val chat = main.supportFragmentManager.fragments.filterIsInstance<ChatMainFragment>().first()
        val prefs = main.getDiComponent().prefs()
        // The free chats are used up, so the sheet offers the rewarded ad (not an interstitial).
        prefs.setChatCount(0)
        chat.binding!!.layoutCountAskAI.performClick(); idle()
        val sheet = chat.childFragmentManager.findFragmentByTag("BottomsheetViewRewardAds") as BottomsheetViewRewardAds
        assertTrue(sheet.isAdded)
        sheet.binding.btnWatchAd.performClick()
        // The sheet shows its loading dialog while the rewarded ad loads.
        sheet.childFragmentManager.executePendingTransactions()
        assertTrue(sheet.childFragmentManager.findFragmentByTag("DialogLoading")!!.isAdded)
        idle()
        assertFalse(sheet.isAdded)
        assertEquals(0, prefs.getChatCount())
    }
}
