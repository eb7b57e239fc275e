package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Opens the keyboard on the recognized-text editor's field once the window is up (200 ms after
 * the start, in the window's scope). [kind] only numbered the merged lambda it came from.
 */
class BindingTask(
    private val binding: NotificationBuilderContext,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>?) -> Any? {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> =
        BindingTask(binding, completion as Continuation<Any?>?, kind)

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as BindingTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineResults.throwOnFailure(result)
        if (label == 0) {
            label = 1
            if (CoroutineResults.delay(200L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        val editor = binding.editText as EditText
        val imm = editor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT)
        return Unit
    }
}
