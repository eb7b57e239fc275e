package unnamed

import android.view.View

/**
 * Holds the text field that gets the keyboard: BranchingSuspendLambda site 15 shows the soft
 * keyboard for [editor] (an EditText) one millisecond after it is launched.
 */
class EditorHolder(val editor: View)
