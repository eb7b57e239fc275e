/*
 * Routes results into the OCR fragment, with kind choosing the handling: a layout refresh, new
 * text boxes, quick prompts loaded from JSON, an image-enhancement request, or a bounding-box
 * sheet. Kinds 0 and 1 end by posting a LayoutAnchorTask to the fragment's handler, and kind 3
 * starts its work on the view model's scope.
 */
package unnamed

import android.graphics.Rect
import com.talsania.aiassistant.datas.models.ReqOCRImage
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.services.floatings.result.TextBoundingBoxView
import com.google.gson.Gson
import kotlinx.coroutines.launch

class FragmentCallbacks(
    val owner: OcrFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val extra = value as Pair<*, *>?
                extra?.let {
                    val resultText = it.first as String
                    val imageIndex = (it.second as Number).toInt()

                }
                owner.handler.post(LayoutAnchorTask(owner, 0))
            }
            1 -> {
                val updatedData = value as Pair<*, *>
                val block = updatedData.first as List<*>
                val lineRect = updatedData.second as Rect

                (owner.binding.boundingBoxView as TextBoundingBoxView).boundingBoxes = block as List<Rect>
                owner.selectedRect = lineRect

                owner.handler.post(LayoutAnchorTask(owner, 0))
            }
            2 -> {
                val jsonString = value as String
                // The list is cleared and the adapter is told at once, so old prompts disappear
                // even when no category matches.
                owner.quickPrompts.clear()
                owner.adapterQuickPromptResult.notifyDataSetChanged()
                val categoryData = Gson()
                    .fromJson(jsonString, ResCategory.Data::class.java) as ResCategory.Data
                // Each category whose id equals the chosen AI provider adds at most its first
                // three templates: five templates give three prompts, and two matching categories
                // would add up to six.
                categoryData.categories.forEachIndexed { tag, item ->
                    if (item.id == owner.appData().prefs().aiProvider) {
                        owner.quickPrompts.addAll(
                            item.templates.take(
                                3
                            )
                        )
                        owner.adapterQuickPromptResult.notifyDataSetChanged()
                    }
                }
            }
            3 -> {
                // A null image ends the call before the loading flag is raised.
                val base64Image = value as String? ?: return
                val viewModel = owner.viewModel()
                viewModel.isLoading.value = true
                val payload = ReqOCRImage(
                    owner.appData().prefs().isPremium(),
                    base64Image,
                    viewModel.param1,
                    viewModel.param2
                )
                // The endpoint depends only on the provider preference; any provider value other
                // than the compared one goes to the second endpoint.
                val url =
                    if (owner.appData().prefs().aiProvider == "OPENAI") "https://app.example/aieverywhere/api/v1/chat/gpt/image"
                    else "https://app.example/aieverywhere/api/v1/chat/gemini/image"
                viewModel.scope.launch {
                    EnhanceOcrImageCoroutine(viewModel, url, payload)()
                }
            }
            else -> {
                val payload = value as TextInfoSearchInput
                val sheet = BoundingBoxRenderer(
                    owner.context,
                    payload.text,
                    payload.sourceLang,
                    payload.targetLang
                )
                sheet.render()
            }
        }
    }

}
