package unnamed

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ortiz.touchview.TouchImageView

/**
 * The views of the recognized-text editor window (view_recognized_text_editor): its root, the
 * cancel and ok buttons, the text editor and the image review; the root comes twice, as the
 * layout's root and as its outer view.
 */
class NotificationBuilderContext(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val cancel: AppCompatButton,
    @JvmField val editText: EditText,
    @JvmField val ok: AppCompatButton,
    @JvmField val review: TouchImageView,
    @JvmField val viewRoot: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}
