package unnamed

import android.os.Looper
import backend.BackendServer
import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ReqLoginBasic
import com.talsania.aiassistant.datas.models.ReqRegister
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.datas.models.ResLoginBasic
import com.talsania.aiassistant.datas.models.ResRegister
import kotlinx.coroutines.runBlocking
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

/** ChatRepository as the application's Koin modules build it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryNetTest {
    private lateinit var server: BackendServer
    private lateinit var repo: ChatRepository

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        repo = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("aiassistant.backend.url")
        stopKoin()
    }

    private fun register(email: String, username: String) = runBlocking {
        repo.registerCoroutine(ReqRegister(username, "secret12", email, "Ann Example"))
        repo.loadingSettings.value as ResRegister
    }

    private fun login(name: String, password: String) = runBlocking {
        LoginBasicCoroutine(repo, ReqLoginBasic(name, password)).invokeSuspend()
        repo.loginBasicResult.value as ResLoginBasic
    }

    @Test
    fun registerThenLogInReadsTheStoredUser() {
        assertEquals(200, register("ann@example.com", "ann").code)
        val res = login("ann@example.com", "secret12")
        assertEquals(200, res.code)
        assertEquals("ann", res.data.user_info.username)
        assertEquals("Ann Example", res.data.user_info.full_name)
        assertTrue(res.data.access_token.isNotEmpty())
    }

    @Test
    fun wrongPasswordGives401() {
        register("bob@example.com", "bob")
        assertEquals(401, login("bob", "wrong-password").code)
    }

    @Test
    fun takenEmailGives1000() {
        register("cy@example.com", "cy")
        assertEquals(1000, register("cy@example.com", "cy2").code)
    }

    @Test
    fun categoryListDecryptsAndParses() {
        repo.dataManager().preferences().saveUserId("guest-1")
        repo.getCategories()
        val prefs = repo.dataManager().preferences().sharedPreferences
        var json = ""
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            json = prefs.getString("category_prompt_key", "") ?: ""
            if (json.isNotEmpty()) break
            Thread.sleep(25)
        }
        val data = Gson().fromJson(json, ResCategory.Data::class.java)
        assertTrue(data.categories.isNotEmpty())
        assertTrue(data.categories.any { it.templates.isNotEmpty() })
    }
}
