package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ResCategory

/** The floating assistant's quick actions: the templates of the prompt categories cached by the prompts tab. */
object PromptRepository {
    fun quickActions(): LiveData<List<ResCategory.Templates>?> {
        val result = MediatorLiveData<List<ResCategory.Templates>?>()
        result.addSource(AppComponent().prefs().categoryPromptLiveData()) { json: String? ->
            result.value = if (json.isNullOrEmpty()) null
            else Gson().fromJson(json, ResCategory.Data::class.java)?.categories?.flatMap { it.templates }
        }
        return result
    }
}
