package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.talsania.aiassistant.R

/**
 * A message box shown over other apps: a title, a message, and OK and/or Cancel as the mode says.
 * OK closes the box and then runs callback; Cancel and the back key close it.
 */
open class BaseDialog(context: Context) : OverlayWindow(context) {
    private val titleView: TextView = contentView.findViewById(R.id.dialog_title)
    val messageView: TextView = contentView.findViewById(R.id.dialog_message)
    private val confirmButton: View = contentView.findViewById(R.id.dialog_confirm)
    private val cancelButton: View = contentView.findViewById(R.id.dialog_cancel)

    var callback: (() -> Unit)? = null

    init {
        confirmButton.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
        cancelButton.setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int = R.layout.view_base_dialog
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun isDismissable(): Boolean = true

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setMessage(message: String) {
        messageView.text = message
    }

    fun setMode(mode: ButtonMode) {
        confirmButton.visibility = if (mode == ButtonMode.CANCEL_ONLY) View.GONE else View.VISIBLE
        cancelButton.visibility = if (mode == ButtonMode.CONFIRM_ONLY) View.GONE else View.VISIBLE
    }

    fun dismiss() = detach()

    /** The dialogs that place their own view (VersionHistoryView) put it here, under the message. */
    val contentContainer: FrameLayout = contentView.findViewById(R.id.dialog_content)
    val primaryButton: Button get() = confirmButton as Button
    val secondaryButton: Button get() = cancelButton as Button
    var primaryAction: (() -> Unit)?
        get() = callback
        set(value) { callback = value }

    fun setButtonMode(mode: ButtonMode) = setMode(mode)

    /** Runs each time the dialog is shown. */
    open fun onShow() {}

    override fun show() {
        super.show()
        onShow()
    }
}
