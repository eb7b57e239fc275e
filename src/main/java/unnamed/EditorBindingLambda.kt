package unnamed

import android.graphics.Bitmap
import android.widget.EditText
import com.ortiz.touchview.TouchImageView

/**
 * The recognized-text editor's observers, by [kind]: 0 shows the captured picture in the review,
 * 1 puts the recognized text in the editor, 2 moves the editor's cursor to the given position.
 */
class EditorBindingLambda(val binding: NotificationBuilderContext, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (binding.review as TouchImageView).setImageBitmap(value as Bitmap?)
            1 -> (binding.editText as EditText).setText(value as String?)
            else -> (binding.editText as EditText).setSelection(value as Int)
        }
        return Unit
    }
}
