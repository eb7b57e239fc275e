package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResCategory

/**
 * The floating assistant's OCR result window: its action recognizes the text of [capturedBitmap]
 * (DispatchFunction2 kind 4); [processing] is true while a recognition runs. Enhance sends the
 * image to the backend (FragmentCallbacks kind 3) and the reply is shown by OcrResultHandler kind 1;
 * Prompts opens the quick-action prompts (AiPromptsBottomSheet) for the shown text.
 */
class OcrFragment(context: Context) : OverlayWindow(context) {
    var processing = false
    var capturedBitmap: Bitmap? = null

    /** The last recognized text; null when nothing was found. */
    var recognizedText: String? = null

    val binding = OcrBinding.bind(contentView)
    val handler = Handler(Looper.getMainLooper())

    /** The selected line's box, and the box [anchorView] is placed beside (relative to [rootLayout]). */
    var selectedRect = Rect()
    var anchorRect = Rect()
    val rootLayout get() = binding.rootLayout
    val anchorView get() = binding.anchorView

    /** Only the first reply of the backend replaces the shown text. */
    var isFirstLoad = true

    /** Up to three templates of the current provider's category, opened in the overlay chat with the text. */
    val quickPrompts = ArrayList<ResCategory.Templates>()
    val adapterQuickPromptResult = PromptAdapter { template ->
        ChatServerSheet(context, capturedBitmap,
            FileUtils.insertMessage(template.prompt_commands_description, recognizedText ?: ""), template.prompt_id, {}).show()
    }

    private val appComponent by lazy { AppComponent() }
    private val chatViewModel by lazy { ChatRepository() }
    private val wordLookup by lazy { PrefsViewModel() }
    fun appData(): AppComponent = appComponent
    fun viewModel(): ChatRepository = chatViewModel
    fun getWordViewModel(): PrefsViewModel = wordLookup

    override fun getLayoutId(): Int = R.layout.fragment_ocr

    init {
        binding.actionLayout.setOnClickListener { DispatchFunction2(4, this, binding).invoke() }
        binding.btnEnhance.setOnClickListener {
            FragmentCallbacks(this, 3).invoke(capturedBitmap?.let { FileUtils.bitmapToBase64(it) })
        }
        binding.btnPrompts.setOnClickListener {
            AiPromptsBottomSheet(context, capturedBitmap, binding.tvOcrText.text.toString(), {}).show()
        }
        val handleReply = OcrResultHandler(this, binding, 1)
        viewModel().ocrResult.observe(lifecycleRegistry) { if (it != null) handleReply(it) }
        binding.tvWordBreakOcrText.onWordClicked = { OcrResultHandler(this, binding, 2)(it) }
        getWordViewModel().searchInput.observe(lifecycleRegistry) { if (it != null) FragmentCallbacks(this, 4)(it) }
    }

    /** Opens the overlay chat with [template]'s prompt applied to [text], as a quick prompt does. */
    fun applyTemplate(template: ResCategory.Templates, text: String) {
        ChatServerSheet(context, capturedBitmap,
            FileUtils.insertMessage(template.prompt_commands_description, text), template.prompt_id, {}).show()
    }
}
