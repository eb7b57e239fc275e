package com.talsania.aiassistant.premium

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.fragments.mainactivities.ChatMainFragment
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment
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
import org.robolectric.Shadows.shadowOf
import unnamed.MainBinding

/**
 * The premium screen: its plans come from the billing stand-in; only a purchase makes the user premium,
 * which the main tabs and settings then show; close returns to main.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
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
        BillingClient.resetForTest()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    private fun openPremium(): PremiumActivity {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        return premium
    }

    @Test
    fun plansAreListedAndAPurchaseMakesThePremium() {
        val premium = openPremium()
        assertEquals(
            listOf("weeklysale", "weekly", "monthly", "yearly", "weeklyflashsale").map { "com.talsania.aianywhere.$it" },
            premium.plans.map { it.productId }
        )
        assertEquals("$4.99", premium.billingHelper.cachedProductDetails.first { it.productId == "com.talsania.aianywhere.weekly" }
            .subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList.first().formattedPrice)
        premium.binding.btnBuy.performClick(); idle()
        assertFalse(premium.getDiComponent().giftDataStore.isPremium())
        BillingClient.purchaseForTest("com.talsania.aianywhere.weekly"); idle()
        assertTrue(premium.getDiComponent().giftDataStore.isPremium())
        assertTrue(premium.isFinishing)
    }

    @Test
    fun withoutAPurchaseTheUserStaysFree() {
        val premium = openPremium()
        premium.binding.btnBuy.performClick(); idle()
        assertFalse(premium.getDiComponent().giftDataStore.isPremium())
        assertFalse(premium.isFinishing)
    }

    @Test
    fun closeReturnsToMain() {
        val premium = openPremium()
        premium.binding.btnBack.performClick(); idle()
        assertEquals(MainActivity::class.java.name, shadowOf(premium).nextStartedActivity.component!!.className)
        assertTrue(premium.isFinishing)
    }

    @Test
    fun afterAPurchaseTheTabsOfferNoPremiumAndSettingsShowsThePlan() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(); idle()
        val main = controller.get()
        fun <T> tab(kind: Class<T>): T = main.supportFragmentManager.fragments.filterIsInstance(kind).single()
        val prompts = tab(MainPromtFragment::class.java).binding
        assertEquals(View.VISIBLE, prompts.btnNoAds.visibility)
        // The no-ads icon opens the premium screen; the user buys the plan shown, the store reports it.
        prompts.btnNoAds.performClick(); idle()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        controller.pause().stop()
        premium.binding.btnBuy.performClick(); idle()
        BillingClient.purchaseForTest("com.talsania.aianywhere.weekly"); idle()
        assertTrue(premium.isFinishing)
        controller.restart().resume(); idle()

        val tabs = (main.binding as MainBinding).layoutBottomNav
        assertEquals(View.GONE, prompts.btnNoAds.visibility)
        tabs.btnNavToChat.performClick(); idle()
        val chat = tab(ChatMainFragment::class.java).binding!!
        assertEquals(View.GONE, chat.btnNoAds.visibility)
        assertEquals(View.VISIBLE, chat.lottieInfinity.visibility)
        tabs.btnNavToHistory.performClick(); idle()
        val history = tab(HistoryGroupChatFragment::class.java).binding
        assertEquals(View.GONE, history.layoutPremium.visibility)
        history.btnSettingApp.performClick(); idle()
        val settings = Robolectric.buildActivity(SettingAppActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertEquals("Weekly", settings.binding.tvPlan.text.toString())
    }
}
