/*
 * Feeds values into the chat screen. The kind given at construction picks the branch. 0 takes a
 * Boolean and swaps the ask counter for the infinity animation. 1 takes conversation-history JSON
 * and rebuilds the chat list. 2 takes category JSON and refills the template list. Any other kind
 * takes an Int count for the counter text. Each branch casts the action to the type it expects, so
 * an action of another type, or a null where a non-null type is cast, throws. The fragment's
 * binding must be set before any call.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.datas.models.ResGetAllConversation
import com.talsania.aiassistant.ui.fragments.mainactivities.ChatMainFragment
import com.google.gson.Gson

class ChatMainObserverAction(private val fragment: ChatMainFragment,private val kind : Int) : Function1<Any?, Unit> {
    override fun invoke(action: Any?) {
        when(kind) {
            0 -> {
                val binding = fragment.binding as FragmentChatMainBinding
                if (action as Boolean) {
                    binding.tvCountAskAI.gone()
                    binding.lottieInfinity.visible()
                } else {
                    binding.tvCountAskAI.visible()
                    binding.lottieInfinity.gone()
                }
            }
            1 -> {
                val source = (action as String?)
                val list = fragment.chatItems
                val binding = fragment.binding as FragmentChatMainBinding
                // A null or empty string shows the empty view without parsing, and isLoading is
                // reset only after a non-empty string is parsed.
                if (source.isNullOrEmpty()) {
                    binding.layoutEmptyView.visible()
                    binding.rcvGroupChat.gone()
                } else {
                    val conversation = Gson().fromJson<ResGetAllConversation>(source, ResGetAllConversation::class.java)
                    if (conversation.data.conversations_history.isNullOrEmpty()) {
                        binding.layoutEmptyView.visible()
                        binding.rcvGroupChat.gone()
                    } else {
                        binding.layoutEmptyView.gone()
                        binding.rcvGroupChat.visible()
                        list.clear()
                        // Keeps only the last five conversations in their original order, so the
                        // list shows at most five entries.
                        var historyList = conversation.data.conversations_history.takeLast(5)
                        for ((index1, conversation1) in historyList.withIndex()) {
                            if (index1 > 7 && index1 % 8 == 0) {
                                if (!fragment.diComponent.preferenceStore.isPremium())
                                    list.add(ConversationData(typeItem = TemplateType.ADS))
                            }
                            list.add(
                                ConversationData(
                                    conversationId = conversation1.conversation_id,
                                    conversationName = conversation1.conversation_name
                                        ?: "", timestamp = conversation1.timestamp
                                )
                            )
                        }
                        fragment.adapterGroupChat.setItems(list)
                        fragment.adapterGroupChat.notifyDataSetChanged()
                    }
                    fragment.viewModel.isLoading.value = false
                }
            }
            2 -> {
                val source = action as String?
                val data = Gson().fromJson<ResCategory.Data>(source, ResCategory.Data::class.java)
                // The template list is cleared before the categories are read, so a missing or
                // empty category list leaves it empty and no prompts are shown.
                val templateList = fragment.templateList
                templateList.clear()
                try {
                    val list1: List<ResCategory.Categories>? = data.categories
                    if (list1.isNullOrEmpty()) {
                        // Đảm bảo danh sách trống khi không có mục nào
                    } else {
                        // Templates from every category are flattened into one list before random
                        // prompts are drawn from it.
                        for (item in list1) {
                            templateList.addAll(item.templates)
                        }
                        fragment.showRandomPrompts()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                val number = (action as Int)
                // Zero and negative counts both display as 0, so the counter never shows a
                // negative number.
                if (number > 0) {
                    (fragment.binding as FragmentChatMainBinding).tvCountAskAI.text = number.toString()
                } else {
                    (fragment.binding as FragmentChatMainBinding).tvCountAskAI.text = "0"

                }
            }
        }
    }
}
