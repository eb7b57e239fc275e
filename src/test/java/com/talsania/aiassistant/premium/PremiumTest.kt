package com.talsania.aiassistant.premium

import android.os.Looper
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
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

/** The premium screen: its plans come from the billing stand-in; only a purchase makes the user premium; close returns to main. */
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
}
