/*
 * Overlay window that shows quick-action prompt templates in a list and detaches itself on close,
 * on a background tap or after opening the editor with the given text. Templates come from
 * PromptRepository, observed through the overlay's lifecycleRegistry. Each emission replaces the
 * adapter's data, and a null emission gives an empty list.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResCategory

/**
 * Full-screen overlay that lists quick-action prompts. Tapping a prompt opens the overlay chat
 * with it (PromptClickListener).
 */
class AiPromptsBottomSheet(
    context: Context,
    val bitmap: Bitmap?,
    val text:String,
    onSubmit: (String) -> Unit,
) : OverlayWindow(context) {

    /**
     * Asking whether the overlay can be dismissed already detaches it, so the true returned always
     * follows removal.
     */
    override fun isDismissable(): Boolean {
        detach()
        return true
    }

    override fun getLayoutId(): Int = R.layout.bottom_sheet_ai_promts

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private val binding = BottomSheetAiPromtsBinding.bind(contentView)

    private val inflater by lazy { LayoutInflater.from(contentView.context) }

    private lateinit var adapterAIPromts: PromptAdapter

    init {
        adapterAIPromts = PromptAdapter(PromptClickListener(this)::onDataClick)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterAIPromts
        }

        // Observe dữ liệu
        var listData = ArrayList<ResCategory.Templates>()
        PromptRepository.quickActions().observe(lifecycleRegistry) { data ->
            listData = ArrayList(data ?: emptyList())
            adapterAIPromts.setData(listData)
        }
        Log.d("sobutag", "listData quick action: $listData")
        // This seeds the adapter with the list as it stands after registering the observer, before
        // any later emission replaces it.
        adapterAIPromts.setData(listData)

        ClickBinder.setOnClick(binding.viewRoot) {
            detach()
        }
        ClickBinder.setOnClick(binding.close) {
            detach()
        }

        ClickBinder.setOnClick(binding.btnGoToEdit) {
            ContextUtils.openEdit(context, StringBuilder().apply { append(text) }.toString())
            detach()
        }
    }

    override fun detach() {
        // Clears the ClickBinder handlers registered under rootContainer before the base class
        // takes the window down.
        ClickBinder.unbind(rootContainer)
        super.detach()
    }

}
