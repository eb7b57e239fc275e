package unnamed

import android.os.Looper
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The floating assistant's session: AppStateManager's states, and a question answered by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FloatingAssistantTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        AppStateManager.changeState(CaptureStateIdle)
    }

    @After
    fun tearDown() {
        AppStateManager.changeState(CaptureStateIdle)
        server.stop()
        System.clearProperty("aiassistant.backend.url")
        stopKoin()
    }

    @Test
    fun onlyListedMovesChangeTheState() {
        AppStateManager.changeState(CaptureStateFinished)
        assertEquals(CaptureStateIdle, AppStateManager.getCurrentState())
        AppStateManager.changeState(CaptureStateStarting)
        AppStateManager.changeState(CaptureStateBusy)
        assertEquals(CaptureStateStarting, AppStateManager.getCurrentState())
        AppStateManager.changeState(CaptureStateWaiting)
        AppStateManager.changeState(CaptureStateBusy)
        assertEquals(CaptureStateBusy, AppStateManager.getCurrentState())
    }

    @Test
    fun aQuestionIsAnsweredByTheBackend() {
        GlobalContext.get().get<ChatRepository>().dataManager().preferences().saveUserId("guest-1")
        AppStateManager.initialize()
        assertEquals(CaptureStateStarting, AppStateManager.getCurrentState())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(CaptureStateWaiting, AppStateManager.getCurrentState())

        AppStateManager.sendMessage("What does this sign say")
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (AppStateManager.getCurrentState() == CaptureStateFinished) break
            Thread.sleep(25)
        }
        assertEquals(CaptureStateFinished, AppStateManager.getCurrentState())
        val answer = FloatingController.answer.value!!
        assertTrue(answer.content, answer.content.contains("You asked: \"What does this sign say\""))
        assertEquals("What does this sign say", answer.originalContent)
        assertEquals("en", answer.langCode)
    }
}
