package com.talsania.aiassistant

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.LanguageActivity
import com.talsania.aiassistant.ui.dialogs.DialogReportContentGPT
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.LanguageBinding
import unnamed.LanguageViewHolder

/** The chat screen against the backend stand-in, as a guest (no sign-in): sending, the free count, templates, settings, re-ask, report. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val server = BackendServer.start(0)

    /** What the stand-in answers to a plain GET with the guest's token (the chat settings come back unencrypted). */
    private fun BackendServer.get(path: String): String =
        (java.net.URL(baseUrl() + path).openConnection() as java.net.HttpURLConnection)
            .apply { setRequestProperty("access-token", "guest_user") }.inputStream.bufferedReader().readText()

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

    private fun prefs() = RuntimeEnvironment.getApplication().let {
        it.getSharedPreferences(it.getString(R.string.app_name), 0)
    }

    private fun open(intent: Intent = Intent()): ChatActivity {
        val i = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtras(intent)
        return Robolectric.buildActivity(ChatActivity::class.java, i).setup().get()
    }

    /** Lets the main looper and the network threads run until [done] holds or 10 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun send(activity: ChatActivity, text: String) {
        Thread.sleep(1100) // the send button takes one tap a second
        activity.getBinding().edtMessage.setText(text)
        activity.getBinding().sendBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(activity: ChatActivity): List<ResMessageNew.Message> =
        activity.adapterMessage.differ.currentList.map { it as ResMessageNew.Message }

    /** A guest with [n] free messages left today (the day's allowance was already handed out). */
    private fun freeCount(n: Int) =
        prefs().edit().putInt("count_remaining_use_chat_key", n).putLong("last_accessed_data_key_2", System.currentTimeMillis()).commit()

    private fun typingShown(chat: ChatActivity) = chat.getBinding().typingLayout.visibility == android.view.View.VISIBLE

    /**
     * Whether the newest answer's buttons lie whole in the visible part of the page, once it has settled: the frames a
     * device draws meanwhile are drawn, and they run the page's smooth scroll.
     */
    private fun newestAnswerInView(chat: ChatActivity): Boolean {
        val decor = chat.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            decor.draw(frame)
        }
        val rcv = chat.getBinding().rcvChatMessage
        val reask = rcv.findViewHolderForAdapterPosition(rcv.adapter!!.itemCount - 1)!!.itemView.findViewById<android.view.View>(R.id.btnReask)
        val seen = android.graphics.Rect()
        return reask.getGlobalVisibleRect(seen) && seen.height() == reask.height
    }

    @Test
    fun threeMessagesGetTheirAnswersEachInView() {
        freeCount(5)
        val chat = open()
        for ((i, question) in listOf("What is a cat", "And a dog", "And a bird").withIndex()) {
            send(chat, question)
            idleUntil { shown(chat).count { it.role == "assistant" } > i }
            assertFalse(typingShown(chat))
            assertTrue(question, newestAnswerInView(chat))
        }
        val answers = shown(chat).filter { it.role == "assistant" }.map { it.content }
        assertEquals(3, answers.size)
        assertTrue(answers[0], answers[0].contains("What is a cat"))
        assertTrue(answers[1], answers[1].contains("And a dog"))
        assertTrue(answers[2], answers[2].contains("And a bird"))
        assertEquals(2, prefs().getInt("count_remaining_use_chat_key", -1))
    }

    @Test
    fun emptyMessageIsRefused() {
        freeCount(5)
        val chat = open()
        send(chat, "")
        assertEquals(chat.getString(R.string.cannot_be_left_blank), chat.getBinding().edtMessage.error?.toString())
        assertTrue(shown(chat).isEmpty())
        assertEquals(5, prefs().getInt("count_remaining_use_chat_key", -1))
    }

    @Test
    fun usedUpFreeCountBlocksNonPremiumUser() {
        freeCount(0)
        val chat = open()
        send(chat, "What is a cat")
        assertNotNull(chat.supportFragmentManager.findFragmentByTag("DialogQuickActionFeature"))
        idleUntil { shown(chat).isNotEmpty() }
        assertTrue(shown(chat).isEmpty())
        assertEquals(0, prefs().getInt("count_remaining_use_chat_key", -1))
    }

    @Test
    fun templatePromptSendsItsFilledCommand() {
        freeCount(5)
        val template = """{"prompt_id":"writing-email","prompt_name":"Write an email",""" +
            """"prompt_typing_guide":["Who is it for?","What should it say?"],""" +
            """"prompt_commands_description":"Write an email from these notes: "}"""
        val chat = open(Intent().putExtra("dataTemplatePrompt", template))
        assertEquals(listOf("Who is it for?"), chat.messageList.filter { it.role == "typing" }.map { it.content })
        send(chat, "Bob")
        idleUntil { chat.messageList.count { it.role == "typing" } == 2 }
        assertEquals("What should it say?", chat.messageList.last().content)
        send(chat, "Lunch at noon")
        idleUntil { shown(chat).any { it.role == "assistant" } }
        val answer = shown(chat).single { it.role == "assistant" }.content
        assertTrue(answer, answer.contains("Write an email from these notes:") && answer.contains("Bob Lunch at noon"))
    }

    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun layOut(v: android.view.View) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    @Test
    fun settingsChangeReachesTheServer() {
        freeCount(5)
        // The first start's language screen: a language tapped and accepted fetches the chat settings.
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = LanguageBinding.bind(language.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        idleUntil { list.rvLanguage.findViewHolderForAdapterPosition(1) != null }
        (list.rvLanguage.findViewHolderForAdapterPosition(1) as LanguageViewHolder).binding.btnMain.performClick()
        list.btnAccept2.performClick()
        idleUntil { !prefs().getString("chat_setting_global_key", "").isNullOrEmpty() }
        val chat = open()
        chat.getBinding().btnChatSetting.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = chat.chatSettingDialog
        val root = dialog.requireView()
        layOut(root)
        val professional = views(root).filterIsInstance<android.widget.TextView>().single { it.text.toString() == "Professional" }
        generateSequence(professional as android.view.View) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<android.view.View>(R.id.btnSave).performClick()
        idleUntil { server.get("/aieverywhere/api/v1/chat_settings/user/").contains("\"value\":\"professional\",\"code\":\"professional\",\"is_selected\":true") }
        val saved = server.get("/aieverywhere/api/v1/chat_settings/user/")
        assertTrue(saved, saved.contains("\"value\":\"professional\",\"code\":\"professional\",\"is_selected\":true"))
        assertTrue(prefs().getString("chat_setting_global_key", "")!!.contains("professional"))
    }

    @Test
    fun onlyTheLastAnswerOffersReAskWhichReplacesItAndReportSucceeds() {
        freeCount(5)
        val chat = open()
        send(chat, "What is a cat")
        idleUntil { shown(chat).any { it.role == "assistant" } }
        send(chat, "And a dog")
        idleUntil { shown(chat).count { it.role == "assistant" } == 2 }
        val (first, second) = shown(chat).filter { it.role == "assistant" }
        Thread.sleep(1100)
        layOut(chat.window.decorView)
        val rcv = chat.getBinding().rcvChatMessage
        fun row(i: Int) = rcv.findViewHolderForAdapterPosition(i)!!.itemView
        assertNotEquals(android.view.View.VISIBLE, row(1).findViewById<android.view.View>(R.id.btnReask).visibility)
        // Asked again several times, each answer replacing the last as the page lays out (no throw).
        var latest = second
        repeat(3) {
            row(3).findViewById<android.view.View>(R.id.btnReask).performClick()
            idleUntil { shown(chat).count { it.role == "assistant" } == 2 && shown(chat).last().timestamp != latest.timestamp }
            latest = shown(chat).last()
            assertTrue(newestAnswerInView(chat))
        }
        val answers = shown(chat).filter { it.role == "assistant" }
        assertEquals(first, answers[0])
        assertEquals(second.message_id, answers[1].message_id)
        assertTrue(answers[1].content, answers[1].content.contains("And a dog"))
        val held = com.google.gson.JsonParser.parseString(history()).asJsonObject["data"].asJsonObject["conversations_history"]
            .asJsonArray.single().asJsonObject["messages"].asJsonArray.map { it.asJsonObject }.filter { it["role"].asString == "assistant" }
        assertEquals(listOf(first.content, answers[1].content), held.map { it["content"].asString })
        assertEquals(answers[1].timestamp, held[1]["timestamp"].asLong)
        layOut(chat.window.decorView)
        row(3).findViewById<android.view.View>(R.id.btnReport).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = chat.supportFragmentManager.fragments.single { it is DialogReportContentGPT }.requireView()
        report.findViewById<android.view.View>(R.id.radioWrong).performClick()
        report.findViewById<android.view.View>(R.id.btnReport).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(chat.getString(R.string.report_successful), ShadowToast.getTextOfLatestToast())
        assertFalse(chat.supportFragmentManager.fragments.any { it is DialogReportContentGPT })
    }

    /** The guest's conversations as the server holds them. */
    private fun history() = server.get("/aieverywhere/api/v1/conversation/me/brief/")

    @Test
    fun webLinkCreatesItsConversationAndItsQuestionUsesTheSite() {
        freeCount(5)
        prefs().edit().putBoolean("isAppPurchased", true).putInt("count_chat_web", 3).commit()
        val chat = open(Intent().putExtra("prompt_special", "chat_with_web"))
        // A site without its http or https is refused, and nothing is left loading.
        send(chat, "news.example.org/a")
        assertEquals(chat.getString(R.string.need_to_upload_to_a_website), chat.getBinding().edtMessage.error?.toString())
        assertFalse(typingShown(chat))
        send(chat, "https://news.example.org/a?id=7&page=2")
        idleUntil { prefs().getInt("count_chat_web", -1) == 2 }
        assertEquals(2, prefs().getInt("count_chat_web", -1))
        assertFalse(typingShown(chat))
        val held = history()
        assertTrue(held, held.contains("https://news.example.org/a"))
        send(chat, "What is the page about")
        idleUntil { shown(chat).any { it.role == "assistant" } }
        val answer = shown(chat).single { it.role == "assistant" }.content
        assertTrue(answer, answer.contains("Documents: https://news.example.org/a?id=7&page=2."))
        assertFalse(typingShown(chat))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPictureFromTheAssistantThatCannotBeReadStillOpensTheChatWithItsPreview() {
        val empty = java.io.File.createTempFile("circled", ".png")
        val chat = open(Intent().putExtra("image_from_service", true).putExtra("data_image", android.net.Uri.fromFile(empty).toString()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.isImageMode)
        assertNotNull(chat.bitmapImage)
        assertTrue(chat.getBinding().layoutDataSpecial.isShown)
    }

    @Test
    fun pdfCreatesItsConversation() {
        freeCount(5)
        prefs().edit().putBoolean("isAppPurchased", true).putInt("count_up_file_pdf", 3).commit()
        val chat = open()
        chat.getBinding().btnAddPDF.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertNotNull(picker)
        val pdf = java.io.File.createTempFile("notes", ".pdf").apply { writeBytes("%PDF-1.4 stand-in".toByteArray()) }
        shadowOf(chat).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(pdf)))
        idleUntil { prefs().getInt("count_up_file_pdf", -1) == 2 }
        assertEquals(2, prefs().getInt("count_up_file_pdf", -1))
        val held = history()
        assertTrue(held, held.contains(pdf.name))
    }
}
