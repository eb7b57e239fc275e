/*
 * Performs one update dialog action chosen by actionKind: 0 opens the Play Store, and any other
 * kind dismisses the dialog unless the config forces the update.
 */
package unnamed

import com.talsania.aiassistant.ui.dialogs.DialogUpdateApp
import kotlin.jvm.functions.Function0

/**
 * Action callbacks for the update dialog
 */
class UpdateDialogAction(@JvmField val dialog: DialogUpdateApp, @JvmField val actionKind: Int) : Function0<Unit> {
    override fun invoke() {
        val dialog = dialog
        when (actionKind) {
            0 -> FileUtils.openPlayStore(dialog.requireContext())
            1 -> if (AppConfig.config.forceUpdate.not()) dialog.dismiss()
            else -> if (AppConfig.config.forceUpdate.not()) dialog.dismiss()
        }
    }
}
