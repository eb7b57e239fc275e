/*
 * Forwards a tapped template to the OCR fragment together with the trimmed text currently in its
 * input field. The data must be a Templates item, or the cast throws.
 */
package unnamed

import android.widget.TextView
import com.talsania.aiassistant.datas.models.ResCategory

class TemplateSelectionListener (
    val presenter: OcrFragment
) : OnDataClickListener {
    override fun onDataClick(data: Any) {
        val templates = data as ResCategory.Templates
        presenter.applyTemplate(
            templates,
            ((presenter.binding.layoutInput as InputLayoutBinding).inputText as TextView).text
                .toString().trim()
        )
    }

}
