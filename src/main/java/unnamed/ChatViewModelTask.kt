package unnamed

import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A task run on the view model's scope; [kind] 0 (AddPromptActivity, on the IO dispatcher) fetches
 * the custom prompt icons and stores the reply under "icon_prompt_custom", where the icon picker
 * (BottomsheetSelectIconCustom) reads them. A failed call or a code other than 200 keeps the
 * stored icons.
 */
class ChatViewModelTask(
    private val viewModel: ChatRepository,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = viewModel.chatApiService.getIconPrompts("https://app.example/aieverywhere/api/v1/category/icons").body()
            if (body != null && body.code == 200) {
                viewModel.dataManager().sharedPreferenceUtils.sharedPreferences.edit()
                    .putString("icon_prompt_custom", Gson().toJson(body)).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
