package unnamed

import android.widget.RadioGroup
import com.talsania.aiassistant.R

/**
 * Слушатель выбора в RadioGroup.
 * При выборе «Другое» показывает поле ввода; иначе скрывает.
 */
class RadioCheckListener(
    @JvmField val fragment: ReportContentGptBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val editText = fragment.edtMessage

        // Only «Other» shows the message field; any other id, including -1 when cleared, hides it.
        if (checkedId == R.id.radioOther) {
            ViewUtils2.show(editText)
        } else {
            ViewUtils2.hide(editText)
        }
    }
}
