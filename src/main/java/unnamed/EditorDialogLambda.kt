package unnamed

/**
 * The recognized-text editor's own actions, by [kind]: 0 makes its view model (working in the
 * window's coroutine scope); 1, a tap on the dimmed backdrop, and 2, Cancel, close the editor
 * without submitting.
 */
class EditorDialogLambda(val dialog: RecognizedTextEditorDialog, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> PromptsViewModel(dialog.getCoroutineScope())
        else -> dialog.detach()
    }
}
