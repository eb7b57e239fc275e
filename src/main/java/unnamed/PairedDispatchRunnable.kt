package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * A runnable holding two objects; [kind] selects what it does with them. Kind 2 hands the
 * relaunched activity's token to its RelaunchLifecycleWatcher, kind 3 unregisters that watcher
 * from the application (both posted by DispatchRunnable3 id 1). Kind 19 focuses the edit text
 * and shows the keyboard for it (DialogChangeProfile's edtDataChange, with the activity). Kind 26
 * is TaskRunnable's kind 26: the instruction dialog's typing stops and the dialog closes (posted by
 * LambdaDispatcher branch 10, with the dialog's binding).
 */
class PairedDispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (first as RelaunchLifecycleWatcher).token = second
            19 -> {
                val editText = first as EditText
                editText.requestFocus()
                val imm = (second as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            26 -> TaskRunnable(kind, first, second).run()
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as RelaunchLifecycleWatcher)
        }
    }
}
