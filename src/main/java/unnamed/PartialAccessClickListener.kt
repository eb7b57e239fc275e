/*
 * Handles clicks on a partial-access bottom sheet, and the index fixed at construction picks the
 * action. Index 0 dismisses the sheet and index 1 calls c() on it. Any other index looks at the
 * stored first-request flags for the permissions of the sheet's media type. It either opens the
 * app settings screen or falls through to c().
 */
package unnamed

import android.content.Context
import android.view.View
import gun0912.tedimagepicker.partialaccess.PartialAccessManageBottomSheet

class PartialAccessClickListener(
    val sheet: PartialAccessManageBottomSheet,
    val index: Int,
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (index) {
            0 -> sheet.dismiss()

            // Index 1 calls c() directly, with no permission check.
            1 -> sheet.c()

            else -> {
                val activity = sheet.requireActivity()
                val permissions = sheet.mediaType.permissions()

                for (permission in permissions) {
                    // Once a permission has been requested before, look for one that is missing without a rationale
                    if (!PermissionUtils.appContext.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE)
                            .getBoolean("IS_FIRST_REQUEST_$permission", true)
                    ) {
                        for (candidate in permissions) {
                            val showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, candidate)
                            if (PermissionUtils.isPermissionMissing(candidate) && !showRationale) {
                                // A permission that is missing while no rationale is shown can no
                                // longer be asked for in-app, so the app settings screen is opened
                                // instead. Its result goes to a SheetResultCallback for this
                                // sheet.
                                PermissionDialog(sheet.activity)
                                    .startForResult(PermissionUtils.createAppSettingsIntent())
                                    .subscribe(
                                        ResultObserver(
                                            FunctionConsumer(SheetResultCallback(sheet, 0), 21),
                                            ErrorHandlers.missing
                                        )
                                    )
                                return
                            }
                        }
                        // Only the first permission with a cleared first-request flag starts the
                        // scan. If the scan finds nothing, the loop stops here and control falls
                        // through to c().
                        break
                    }
                }

                // Reached when no permission has a cleared first-request flag, or when none is
                // missing without a rationale.
                sheet.c()
            }
        }
    }
}
