/*
 * Shows recognized text and an optional image in a full-screen, draggable, focusable overlay where
 * the text can be edited and submitted. The constructor binds the required views and fails fast if
 * any is missing. It then wires three view-model LiveData streams to the binding and sets click
 * handlers on the background, cancel and ok. Last, it starts two coroutines: one on the overlay's
 * scope with the binding, and one on the view model's scope with the text and bitmap. detach
 * clears the root container's click before the base teardown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsania.aiassistant.R
import com.google.android.material.card.MaterialCardView
import com.ortiz.touchview.TouchImageView

class RecognizedTextEditorDialog(context: Context,
                                 bitmap: Bitmap?,
                                 text: String,
                                 val onSubmit: SuccessCallback) :
    OverlayWindow(context) {
    init {
        val root = contentView
        // A required view missing from the layout aborts with its resource name
        val missingView = fun(id: Int): Nothing {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        val cancel = ViewFinder.findChildViewById(R.id.cancel, root) as AppCompatButton?
            ?: missingView(R.id.cancel)
        // Card and barrier are looked up only to require that they exist, and their references are
        // not kept.
        ViewFinder.findChildViewById(R.id.card, root) as MaterialCardView? ?: missingView(R.id.card)
        val editor = ViewFinder.findChildViewById(R.id.editor, root) as EditText?
            ?: missingView(R.id.editor)
        ViewFinder.findChildViewById(R.id.line_topOfReview, root) as Barrier? ?: missingView(R.id.line_topOfReview)
        val ok = ViewFinder.findChildViewById(R.id.ok, root) as AppCompatButton?
            ?: missingView(R.id.ok)
        val review = ViewFinder.findChildViewById(R.id.review, root) as TouchImageView?
            ?: missingView(R.id.review)
        val viewRoot = root as ConstraintLayout
        val binding = NotificationBuilderContext(viewRoot, cancel, editor, ok, review, viewRoot)
        val viewModelLazy = LazyFactory.lazySynchronized(EditorDialogLambda(this, 0))
        // LiveData delivers to these observers only while this owner is at least started, and
        // removes them when it is destroyed.
        val owner = lifecycleRegistry
        (viewModelLazy.value as PromptsViewModel).categories
            .observe(owner, ObserverAdapter(EditorBindingLambda(binding, 0), 15))
        (viewModelLazy.value as PromptsViewModel).templates
            .observe(owner, ObserverAdapter(EditorBindingLambda(binding, 1), 15))
        (viewModelLazy.value as PromptsViewModel).selected
            .observe(owner, ObserverAdapter(EditorBindingLambda(binding, 2), 15))
        ViewUtils2.setOnSafeClickListener(viewRoot, EditorDialogLambda(this, 1))
        ViewUtils2.setOnSafeClickListener(cancel, EditorDialogLambda(this, 2))
        // The ok handler receives the binding so it can read the edited text from the editor.
        ViewUtils2.setOnSafeClickListener(ok, DispatchFunction2(1, this, binding))
        editor.requestFocus()
        CoroutineLauncher.launch(getCoroutineScope(), null, BindingTask(binding, null, 15), 3)
        val viewModel = viewModelLazy.value as PromptsViewModel
        // The text and the possibly null bitmap go only to the view model task.
        CoroutineLauncher.launch(viewModel.scope, null, ViewModelTask(viewModel, text, bitmap, null, 3), 3)
    }

    override fun getLayoutId(): Int = R.layout.view_recognized_text_editor
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * Each query detaches the overlay before returning true, so asking whether it is dismissable
     * also removes it.
     */
    override fun isDismissable(): Boolean {
        detach()
        return true
    }

    override fun isDraggable(): Boolean {
        return true
    }

    /** Its editor takes the keyboard's input. */
    override fun isFocusable(): Boolean = true

    override fun detach() {
        // Clears the root container's click handler before the base class tears the overlay down.
        rootContainer.clearClick()
        super.detach()
    }
}
