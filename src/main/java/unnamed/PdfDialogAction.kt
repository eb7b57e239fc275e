/*
 * Runs one of two actions for the PDF instruction dialog, chosen by the type fixed at
 * construction.
 */
package unnamed

import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatPDF

class PdfDialogAction(
    private val actionType: Int,          // 0 and 1: dismiss, else: open the premium screen
    private val dialog: DialogInstructChatPDF
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0, 1 -> {
                dialog.dismiss()
                // The callback runs after dismissal and is skipped when it is unset.
                dialog.onDismissCallback?.invoke()
            }
            else -> {
                val context = dialog.requireContext()
                ActivityUtils.startActivity(context, PremiumActivity::class.java)
            }
        }
    }
}
