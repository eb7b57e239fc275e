package com.talsania.aiassistant.premium

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase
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

/** The sale dialog opened from the sale notification: its countdown runs and its buy button buys the weekly sale. */
@RunWith(RobolectricTestRunner::class)
class SaleDialogTest {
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

    /** Billing answers on its own threads; idles the main looper until [done] holds (up to 2 s). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(20); idle() }
    }

    @Test
    fun theCountdownRunsAndABuyWithAPurchaseMakesThePremium() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("show_sale_dialog", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val sale = main.supportFragmentManager.findFragmentByTag("DialogSaleInAppPurchase") as DialogSaleInAppPurchase
        val shown = sale.binding.tvTimeCount.text.toString()
        assertTrue(shown, Regex("00:5\\d:\\d\\d").matches(shown))
        idle()
        assertTrue(sale.binding.tvTimeCount.text.toString() < shown)
        idleUntil { sale.binding.txtNowPrice.text.startsWith("$") }
        assertEquals("$2.99", sale.binding.txtNowPrice.text.toString())
        assertEquals("$4.99", sale.binding.tvRootPrice.text.toString())

        // The store's purchase screen is backed out of: nothing is bought.
        sale.binding.btnBuy.performClick(); Thread.sleep(200); idle()
        assertFalse(main.getDiComponent().giftDataStore.isPremium())
        BillingClient.purchaseForTest("com.talsania.aianywhere.weeklysale")
        idleUntil { main.getDiComponent().giftDataStore.isPremium() }
        assertTrue(main.getDiComponent().giftDataStore.isPremium())
        assertEquals("com.talsania.aianywhere.weeklysale", main.getDiComponent().giftDataStore.prefs.getString("key_package_name_purchase", null))
        // Main starts anew for the premium user.
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
