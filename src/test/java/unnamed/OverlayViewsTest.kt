package unnamed

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.services.pref.AppPref
import com.talsania.aiassistant.ui.services.wigets.WordBreakTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.Locale

/** The overlay's views and windows, driven as a user would. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class OverlayViewsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        OverlayWindow.activeWindows.toList().forEach { it.detach() }
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun wordBreakTextViewMakesWordsClickable() {
        val view = WordBreakTextView(app, null)
        val clicked = mutableListOf<String?>()
        view.onWordClicked = { clicked.add(it) }
        view.setClickableText("A well-known word, again.", Locale.ENGLISH)
        assertEquals(listOf("A", "well-known", "word", "again"), view.wordSpans.map { it.text })

        view.wordSpans[1].onClick(view)
        assertTrue(view.wordSpans[1].highlighted)
        view.wordSpans[2].onClick(view)
        assertFalse(view.wordSpans[1].highlighted)
        view.wordSpans[2].onClick(view)
        assertEquals(listOf("well-known", "word", null), clicked)
        assertNull(view.selectedSpan)
    }

    @Test
    fun tooltipShowsItsTextAndATapOutsideDismissesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val target = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(target, 200, 100) })
        idle()
        var dismissed = false
        val tooltip = TooltipDialog(activity, activity)
        tooltip.setContentText("Tap a prompt to start")
        tooltip.dismissListener = TooltipDismissListener { dismissed = true }
        tooltip.addHighlightedView(target)
        TooltipDialog.positionTooltip(tooltip, 100, 150)
        tooltip.show()
        assertTrue(tooltip.isShowing)
        val content = tooltip.findViewById<TextView>(R.id.tooltip_content)
        assertEquals("Tap a prompt to start", content.text.toString())
        assertEquals(View.VISIBLE, content.visibility)

        tooltip.findViewById<View>(R.id.tooltip_dialog_content_view).performClick()
        assertFalse(tooltip.isShowing)
        assertTrue(dismissed)
    }

    @Test
    fun editorSubmitsTheEditedText() {
        ShadowSettings.setCanDrawOverlays(true)
        var submitted: String? = null
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        val editor = RecognizedTextEditorDialog(app, bitmap, "Helo") { submitted = it }
        editor.attach()
        assertTrue(editor.attached)
        assertTrue(OverlayWindow.activeWindows.contains(editor))
        val field = editor.contentView.findViewById<EditText>(R.id.editor)
        assertEquals("Helo", field.text.toString())

        field.setText("Hello")
        editor.contentView.findViewById<View>(R.id.ok).performClick()
        assertEquals("Hello", submitted)
        assertFalse(editor.attached)
        assertFalse(OverlayWindow.activeWindows.contains(editor))
    }

    @Test
    fun recognizerWithoutTextFindsNothing() {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        val language = RecognitionLanguage("ja", "Japanese", true, RecognizerEngine.GoogleMLKit, "ja")
        val result = CoroutineScope(Dispatchers.Main).async { LanguageRecognizer().invoke(language, bitmap) }
        idle()
        assertEquals(RecognitionResult("ja", "", emptyList()), result.getCompleted())
    }

    @Test
    fun missingTranslationModelsAreOfferedAndDownloaded() {
        ShadowSettings.setCanDrawOverlays(true)
        AppPref.sourceLanguage = "en"
        AppPref.targetLanguage = "fr"
        val scope = CoroutineScope(Dispatchers.Main)
        val first = scope.async { ResourceDownloader.checkModelsDownloaded(scope) }
        idle()
        assertFalse(first.getCompleted())
        val offer = OverlayWindow.activeWindows.last() as BaseDialog
        val message = offer.contentView.findViewById<TextView>(R.id.dialog_message).text.toString()
        assertTrue(message, message.endsWith("en, fr"))

        offer.contentView.findViewById<View>(R.id.dialog_confirm).performClick()
        idle()
        val done = OverlayWindow.activeWindows.last() as BaseDialog
        assertEquals("Download complete", done.contentView.findViewById<TextView>(R.id.dialog_title).text.toString())

        val second = scope.async { ResourceDownloader.checkModelsDownloaded(scope) }
        idle()
        assertTrue(second.getCompleted())
    }
}
