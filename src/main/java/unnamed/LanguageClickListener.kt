package unnamed

import com.talsania.aiassistant.datas.models.SelectLanguageModel
import com.talsania.aiassistant.ui.activities.LanguageActivity

/** A language row's tap, by kind; 20: the language screen selects the tapped language. */
class LanguageClickListener(val target: Any?, val kind: Int) : OnDataClickListener {
    override fun onDataClick(data: Any) {
        when (kind) {
            20 -> (target as LanguageActivity).selectLanguage(data as SelectLanguageModel)
        }
    }
}
