package com.talsania.aiassistant

import android.Manifest
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.SplashScreenActivity
import com.talsania.aiassistant.ui.dialogs.DialogExitApp
import com.talsania.aiassistant.utils.broadcast.NotificationWorker
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainBinding

/** The main screen: its bottom tabs, back on the prompts page, and the sale-notification workers. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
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

    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    @Test
    fun theThreeTabsSwitchPages() {
        val main = openMain()
        val binding = main.binding as MainBinding
        assertEquals(1, binding.viewPager.currentItem)
        binding.layoutBottomNav.btnNavToChat.performClick(); idle()
        assertEquals(0, binding.viewPager.currentItem)
        binding.layoutBottomNav.btnNavToHistory.performClick(); idle()
        assertEquals(2, binding.viewPager.currentItem)
        binding.layoutBottomNav.btnNavToPrompt.performClick(); idle()
        assertEquals(1, binding.viewPager.currentItem)
    }

    @Test
    fun backOnThePromptsPageOpensTheExitDialog() {
        val main = openMain()
        main.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is DialogExitApp && it.isAdded })
    }

    private fun saleWorkers(): List<WorkInfo> =
        WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosByTag(NotificationWorker::class.java.name).get()

    /** The launcher restores the owned purchases into the prefs, as at every start. */
    private fun restartFromLauncher() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
    }

    @Test
    fun saleWorkersAreQueuedForAFreeUserWithNotificationsAllowedOnly() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        BillingClient.purchaseForTest("com.talsania.aianywhere.weekly")
        restartFromLauncher()
        openMain()
        assertEquals(0, saleWorkers().size)

        BillingClient.resetForTest() // the subscription is gone: the next start restores none
        restartFromLauncher()
        openMain()
        val queued = saleWorkers().filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(3, queued.size)
    }
}
