package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talsania.aiassistant.datas.models.ResCategory

/**
 * The floating assistant's OCR result screen: its action recognizes the text of [capturedBitmap]
 * (DispatchFunction2 kind 4); [processing] is true while a recognition runs. Enhance sends the
 * image to the backend (FragmentCallbacks kind 3) and the reply is shown by OcrResultHandler kind 1;
 * Prompts opens the quick-action prompts (AiPromptsBottomSheet) for the shown text.
 */
class OcrFragment : Fragment() {
    var processing = false
    var capturedBitmap: Bitmap? = null

    /** The last recognized text; null when nothing was found. */
    var recognizedText: String? = null

    lateinit var binding: OcrBinding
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
        ChatServerSheet(requireActivity(), capturedBitmap,
            FileUtils.insertMessage(template.prompt_commands_description, recognizedText ?: ""), template.prompt_id, {}).show()
    }

    private val appComponent by lazy { AppComponent() }
    fun appData(): AppComponent = appComponent
    fun viewModel(): ChatRepository = ViewModelProvider(this)[ChatRepository::class.java]
    fun getWordViewModel(): PrefsViewModel = ViewModelProvider(this)[PrefsViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OcrBinding.inflate(inflater, container, false)
        binding.actionLayout.setOnClickListener { DispatchFunction2(4, this, binding).invoke() }
        binding.btnEnhance.setOnClickListener {
            FragmentCallbacks(this, 3).invoke(capturedBitmap?.let { FileUtils.bitmapToBase64(it) })
        }
        binding.btnPrompts.setOnClickListener {
            AiPromptsBottomSheet(requireActivity(), capturedBitmap, binding.tvOcrText.text.toString(), {}).show()
        }
        val handleReply = OcrResultHandler(this, binding, 1)
        viewModel().ocrResult.observe(viewLifecycleOwner) { if (it != null) handleReply(it) }
        binding.tvWordBreakOcrText.onWordClicked = { OcrResultHandler(this, binding, 2)(it) }
        getWordViewModel().searchInput.observe(viewLifecycleOwner) { if (it != null) FragmentCallbacks(this, 4)(it) }
        return binding.root
    }

    /** Opens the overlay chat with [template]'s prompt applied to [text], as a quick prompt does. */
    fun applyTemplate(template: ResCategory.Templates, text: String) {
        ChatServerSheet(requireActivity(), capturedBitmap,
            FileUtils.insertMessage(template.prompt_commands_description, text), template.prompt_id, {}).show()
    }
}
