package unnamed

import android.content.Intent
import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.datas.models.ResLikePrompt
import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

/**
 * The prompt screen's observers and prompt taps, chosen by kind:
 * 0 premium flag, 1 and 9 the stored categories (JSON), 2 a like reply, 3 a created prompt,
 * 4 a reorder reply, 5 a deleted prompt, 6 and 7 a tapped prompt, 8 the category load flag,
 * 10 the floating service's running flag, 11 its enabled flag.
 */
class FragmentCallback(private val fragment: MainPromtFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.run {
            when (kind) {
                // Premium hides the no-ads button.
                0 -> if (value as Boolean) binding.btnNoAds.hide() else binding.btnNoAds.show()
                // The category chips: the categories are listed, the one shown before (or the
                // first) is selected again, which fills the prompt grids.
                9 -> {
                    val json = value as String?
                    if (json.isNullOrEmpty()) return
                    val data = Gson().fromJson(json, ResCategory.Data::class.java) ?: return
                    templates.clear()
                    templates.addAll(data.categories)
                    adapterCatePromts.submitList(ArrayList(templates))
                    adapterCatePromts.notifyDataSetChanged()
                }
                1 -> {
                    val json = value as String?
                    if (json.isNullOrEmpty()) return
                    val data = Gson().fromJson(json, ResCategory.Data::class.java) ?: return
                    if (data.categories.isEmpty()) return
                    val position = if (pendingCount in data.categories.indices) pendingCount else 0
                    CategorySelectedCallback(this, binding).onDataClick(data.categories[position])
                }
                // A like reply with an id marks its prompt liked or not and redraws the grid.
                2 -> {
                    val data = value as ResLikePrompt.Data?
                    if (data == null || data.id.isNullOrEmpty()) return
                    adapterPromt.items.filterIsInstance<ResCategory.Templates>().filter { it.prompt_id == data.id }.forEach { it.liked = data.liked }
                    adapterPromt.notifyDataSetChanged()
                }
                3 -> adapterPromt.notifyDataSetChanged()
                // A reorder reply needs nothing: the grid already shows the new order.
                4 -> {}
                // After a delete the categories are fetched again.
                5 -> getViewModel().getCategories()
                // A tapped prompt: the plus card opens the editor, any other prompt a chat.
                6, 7 -> {
                    val item = value as ResCategory.Templates
                    if (item.prompt_id == "plus_promt") {
                        val intent = Intent(requireContext(), AddPromptActivity::class.java)
                        intent.putExtra("postionCate", pendingCount)
                        goToAddPromt.launch(intent)
                    } else {
                        val intent = Intent(requireContext(), ChatActivity::class.java)
                        intent.putExtra("dataTemplatePrompt", Gson().toJson(item))
                        showAdThenNavigate(ChatLauncherAction(this, intent, 2))
                    }
                }
                // The category load ended: the pull-to-refresh spinner stops.
                8 -> if (value == false) binding.swipeRefreshLayout.isRefreshing = false
                10 -> binding.switchService.isSelected = value as Boolean
                else -> binding.btnStartService.isSelected = value as Boolean
            }
        }
    }
}
