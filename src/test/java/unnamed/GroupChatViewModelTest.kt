package unnamed

import android.os.Looper
import backend.BackendServer
import com.talsania.aiassistant.datas.models.ResMessageNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's send and re-ask flows, with the repository from the app's Koin against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupChatViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: GroupChatViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        val repo: ChatRepository = GlobalContext.get().get()
        repo.dataManager().preferences().saveUserId("guest-7")
        viewModel = GroupChatViewModel(repo)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("aiassistant.backend.url")
        stopKoin()
    }

    /** Runs the main looper until [done] holds, the network calls answering on their own threads. */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun messages(): List<ResMessageNew.Message> = viewModel.groupMessages.value

    @Test
    fun theFirstSendCreatesTheConversationThenPostsTheQuestionAndTheReply() {
        viewModel.sendMessage("What is a haiku?", promptId = "")
        awaitMain { messages().size == 2 && viewModel.resultLiveData.value == false }

        val conversationId = viewModel.loadingLiveData.value as String
        assertTrue(conversationId.isNotEmpty())
        val (question, reply) = messages()
        assertEquals("user", question.role)
        assertEquals("What is a haiku?", question.content)
        assertEquals("TEXT", question.type)
        assertEquals(conversationId, question.conversationId)
        assertEquals("assistant", reply.role)
        assertEquals(conversationId, reply.conversationId)
        assertTrue(reply.content.isNotEmpty())

        // The next send goes to the same conversation.
        viewModel.sendMessage("And a limerick?", promptId = "")
        awaitMain { messages().size == 4 && viewModel.resultLiveData.value == false }
        assertEquals(conversationId, viewModel.loadingLiveData.value)
        assertEquals(listOf("user", "assistant", "user", "assistant"), messages().map { it.role })
        assertEquals(2, viewModel.callApiViewModel.dataManager().preferences().sharedPreferences.getInt("key_count_use_chat_for_power_user", 0))
    }

    @Test
    fun reAskingReplacesTheLastReply() {
        viewModel.sendMessage("Name a colour", promptId = "")
        awaitMain { messages().size == 2 && viewModel.resultLiveData.value == false }
        val firstReply = messages()[1]

        viewModel.reAskMessage(firstReply, "", false)
        // The old reply is dropped at once; the new one arrives from the backend.
        assertEquals(listOf("user"), messages().map { it.role })
        awaitMain { messages().size == 2 && viewModel.resultLiveData.value == false }
        val newReply = messages()[1]
        assertEquals("assistant", newReply.role)
        // The backend rewrites the same answer in place.
        assertEquals(firstReply.message_id, newReply.message_id)
        assertNotEquals(0L, newReply.timestamp)
    }

    @Test
    fun aConversationThatCannotBeCreatedFlagsAnErrorAndEndsTheTyping() {
        server.stop() // the backend can't be reached
        viewModel.isLoading.value = true // as the send button sets it
        viewModel.sendMessage("Hello", promptId = "")
        awaitMain { viewModel.errorLiveData.value == true }
        assertTrue(messages().isEmpty())
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun clearingEmptiesTheChat() {
        viewModel.addGroupChatMessage(ResMessageNew.Message(message_id = "m", role = "user"))
        val before = messages()
        viewModel.clearGroupChat()
        assertTrue(messages().isEmpty())
        assertEquals(1, before.size)
    }
}
