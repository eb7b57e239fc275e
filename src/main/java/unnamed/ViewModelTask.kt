package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation

/**
 * Hands the recognized-text editor its content in the view model's scope: the picture, then the
 * text, then the cursor position at the end of the text. [kind] only numbered the merged lambda it
 * came from.
 */
class ViewModelTask(
    private val viewModel: PromptsViewModel,
    private val text: String,
    private val bitmap: Bitmap?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> =
        ViewModelTask(viewModel, text, bitmap, completion as Continuation<Any?>?, kind)

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as ViewModelTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        viewModel.categoriesMutable.value = bitmap
        viewModel.templatesMutable.value = text
        viewModel.selectedMutable.value = text.length
        return Unit
    }
}
