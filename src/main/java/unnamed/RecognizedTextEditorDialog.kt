package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talsania.aiassistant.R
import com.google.android.material.card.MaterialCardView
import com.ortiz.touchview.TouchImageView

/**
 * Full-screen overlay pairing a bitmap preview with editable text. OK hands the edited text to
 * onSubmit.
 */
class RecognizedTextEditorDialog(context: Context,
                                 bitmap: Bitmap?,
                                 text: String,
                                 val onSubmit: (String) -> Unit) :
    OverlayWindow(context) {
    val editor: EditText

    init {
        val root = contentView
        // A required view missing from the layout aborts with its resource name
        val missingView = fun(id: Int): Nothing {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        val cancel = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.cancel)
            ?: missingView(R.id.cancel)
        // card and line_topOfReview are looked up only to check that they exist. Their references
        // are not kept.
        ViewBindings.findChildViewById<MaterialCardView>(root, R.id.card) ?: missingView(R.id.card)
        editor = ViewBindings.findChildViewById<EditText>(root, R.id.editor)
            ?: missingView(R.id.editor)
        ViewBindings.findChildViewById<Barrier>(root, R.id.line_topOfReview) ?: missingView(R.id.line_topOfReview)
        val ok = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.ok)
            ?: missingView(R.id.ok)
        val review = ViewBindings.findChildViewById<TouchImageView>(root, R.id.review)
            ?: missingView(R.id.review)
        // The layout root must be a ConstraintLayout, or this cast throws.
        val viewRoot = root as ConstraintLayout
        editor.setText(text)
        review.setImageBitmap(bitmap)
        // A tap beside the card hides the keyboard; Cancel closes the window; OK submits.
        viewRoot.setOnClickListener {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editor.windowToken, 0)
        }
        cancel.setOnClickListener { detach() }
        ok.setOnClickListener { submit() }
        editor.requestFocus()
    }

    /** The text is read before detach, and onSubmit runs before the window is detached. */
    fun submit() {
        onSubmit(editor.text.toString())
        detach()
    }

    override fun getLayoutId(): Int = R.layout.view_recognized_text_editor
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * A dismiss request detaches the window at once and then reports true.
     */
    override fun isDismissable(): Boolean {
        detach()
        return true
    }

    override fun isDraggable(): Boolean {
        return true
    }

    /** The window takes key input, so the text can be typed. */
    override fun isFocusable(): Boolean = true

    /**
     * The container's click handler is cleared before the base class detaches the window.
     */
    override fun detach() {
        rootContainer.clearClick()
        super.detach()
    }
}
