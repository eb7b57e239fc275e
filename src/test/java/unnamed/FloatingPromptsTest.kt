package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResMessageNew
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The OCR screen's quick prompts: a prompt picked for the shown text is answered in the overlay chat.
 * Its own class (a JVM each): the overlay chat keeps the process-wide chat session of the first test
 * that opens it (AppComponent.getInstance()).
 */
@RunWith(RobolectricTestRunner::class)
class FloatingPromptsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aQuickPromptPickedForTheOcrTextIsAnsweredInTheOverlayChat() {
        val server = backend.BackendServer.start(0)
        System.setProperty("aiassistant.backend.url", server.baseUrl())
        try {
            ShadowSettings.setCanDrawOverlays(true)
            val template = """{"prompt_id":"","prompt_name":"Summary","prompt_commands_description":"Summarize this:"}"""
            app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
                .putString("key_user_id", "user-1").putInt("count_remaining_use_chat_key", 5)
                .putLong("last_accessed_data_key_2", System.currentTimeMillis())
                .putString("category_prompt_key", """{"categories":[{"id":"c1","templates":[$template]}]}""").commit()
            // The floating assistant builds its windows with the application context, as here.
            val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
            val fragment = OcrFragment(app)
            fragment.show()
            fragment.binding.tvOcrText.text = "The quick brown fox"
            fragment.binding.btnPrompts.performClick()
            ShadowLooper.idleMainLooper()
            val sheet = windows.views.last()
            sheet.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            sheet.layout(0, 0, 600, 800)
            ShadowLooper.idleMainLooper()
            sheet.findViewById<View>(R.id.cardViewRoot).performClick()
            ShadowLooper.idleMainLooper()
            val list = windows.views.last().findViewById<RecyclerView>(R.id.rcvContainer)
            fun answer() = (list.adapter as ChatMessageAdapter).differ.currentList
                .map { it as ResMessageNew.Message }.firstOrNull { it.role == "assistant" }
            val end = System.currentTimeMillis() + 10_000
            while (answer() == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            val content = answer()!!.content
            assertTrue(content, content.contains("Summarize this:\nThe quick brown fox"))
        } finally {
            server.stop()
            System.clearProperty("aiassistant.backend.url")
        }
    }
}
