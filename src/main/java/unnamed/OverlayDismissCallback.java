/*
 * A Kotlin no-argument callback bound to a DialogAskPermissionOverlay. kind 0 dismisses the dialog
 * and runs its deny callback; any other kind dismisses it and runs its accept callback. Both
 * branches return Unit.
 */
package unnamed;

import com.talsania.aiassistant.ui.dialogs.DialogAskPermissionOverlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayDismissCallback implements Function0<Unit> {
    public final int kind;
    public final DialogAskPermissionOverlay dialog;

    public OverlayDismissCallback(DialogAskPermissionOverlay dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        // The dialog is dismissed before its callback runs, and a null callback is skipped, so the
        // dialog is dismissed even when no callback is set.
        switch (kind) {
            case 0:
                DialogAskPermissionOverlay dialog = this.dialog;
                dialog.dismiss();
                Function0 function = dialog.getOnDenyCallback();
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            default:
                DialogAskPermissionOverlay dialog_ = this.dialog;
                dialog_.dismiss();
                Function0 function2_ = dialog_.getOnAcceptCallback();
                if (function2_ != null) {
                    function2_.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
