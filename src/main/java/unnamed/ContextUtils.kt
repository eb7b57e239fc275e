package unnamed

import android.content.Context

/** Context helpers. */
object ContextUtils {
    /** The context, then each one next gives for the last, until next gives null. */
    fun generateSequence(seed: Context, next: (Any?) -> Any?): Sequence<Context> =
        kotlin.sequences.generateSequence(seed) { next(it) as Context? }

    /** Opens [text] in the overlay text editor (RecognizedTextEditorDialog), without an image. */
    fun openEdit(context: Context, text: String) =
        RecognizedTextEditorDialog(context, null, text, SuccessCallback(0, null, null)).show()
}
