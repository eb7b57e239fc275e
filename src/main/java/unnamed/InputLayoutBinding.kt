package unnamed

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of layout_input.xml (included in fragment_ocr.xml as layoutInput): the text input. */
class InputLayoutBinding(private val rootView: View) : ViewBinding {
    @JvmField val inputText: EditText = rootView.findViewById(R.id.inputText)

    override fun getRoot(): View = rootView
}
